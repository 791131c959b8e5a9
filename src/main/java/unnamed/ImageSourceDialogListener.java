/*
 * Routes a choice made in the image source dialog: item 0 calls pickImage, and every other index,
 * such as 1, calls captureImage.
 */
package unnamed;

import android.content.DialogInterface;

import com.elvetor.photo.zipper.SetPhotoActivity;

public class ImageSourceDialogListener implements DialogInterface.OnClickListener {
	private final SetPhotoActivity activity;

	public ImageSourceDialogListener(SetPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
			SetPhotoActivity.pickImage(activity);
		} else {
			SetPhotoActivity.captureImage(activity);
		}
	}
}
