/*
 * Finishes the given activity as soon as the ad shown over it is closed.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;

public class SetPhotoAdListener extends AdListener {
	private final Activity activity;

	public SetPhotoAdListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdClosed() {
		activity.finish();
	}
}
