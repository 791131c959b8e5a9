/*
 * Records on the activity which image view and preference key the next chosen photo belongs to,
 * then opens the image source dialog. A subclass overrides onClick to pick a different target.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.elvetor.photo.zipper.SetPhotoActivity;

public class GalleryTextClickListener implements View.OnClickListener {
	protected final SetPhotoActivity activity;

	public GalleryTextClickListener(SetPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		pick(activity.firstImageView, "IMG_SHOW1");
	}

	protected void pick(ImageView targetImageView, String prefKey) {
		activity.targetImageView = targetImageView;
		activity.pendingPrefKey = prefKey;
		activity.showImageSourceDialog();
	}
}
