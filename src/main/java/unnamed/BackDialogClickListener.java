/*
 * Dismisses the Settings dialog first on any click, then branches on the clicked view's id; any id
 * other than the two handled here, such as Cancel, does nothing more.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.elvetor.photo.zipper.R;
import com.elvetor.photo.zipper.Settings;

/** The back dialog: Cancel stays, Ok exits, Ok10 opens the app's store page. */
public class BackDialogClickListener implements View.OnClickListener {
	private final Settings settings;

	public BackDialogClickListener(Settings settings) {
		this.settings = settings;
	}

	@Override
	public void onClick(View v) {
		Settings.getDialog(settings).dismiss();
		if (v.getId() == R.id.buttonSettingOk) {
			settings.finish();
			// The interstitial is shown after finish only when one exists and reports it is
			// loaded; otherwise the screen simply closes.
			InterstitialAd interstitial = Settings.getInterstitial(settings);
			if (interstitial != null && interstitial.delegate.isLoaded()) {
				interstitial.show();
			}
		} else if (v.getId() == R.id.buttonSettingOk10) {
			settings.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + settings.getPackageName())));
		}
	}
}
