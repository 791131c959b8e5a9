/*
 * Reuses the gallery listener's pick flow, but aims it at the second image view and the IMG_SHOW2
 * preference key.
 */
package unnamed;

import android.view.View;

import com.elvetor.photo.zipper.SetPhotoActivity;

public class CameraTextClickListener extends GalleryTextClickListener {
	public CameraTextClickListener(SetPhotoActivity activity) {
		super(activity);
	}

	@Override
	public void onClick(View v) {
		pick(activity.secondImageView, "IMG_SHOW2");
	}
}
