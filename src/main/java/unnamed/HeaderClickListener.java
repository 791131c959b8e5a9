/*
 * Flips the CHK_ENABLE preference between 1 and 0, saves it at once with commit, swaps the toggle
 * image to match, and starts or stops MyService to follow the new state.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.elvetor.photo.zipper.MyService;
import com.elvetor.photo.zipper.R;
import com.elvetor.photo.zipper.Settings;

public class HeaderClickListener implements View.OnClickListener {
	private final Settings settings;

	public HeaderClickListener(Settings settings) {
		this.settings = settings;
	}

	@Override
	public void onClick(View v) {
		// Any stored value other than 1, including a missing key read as 0, counts as off, so a
		// tap from that state turns it on.
		boolean enable = settings.preferences.getInt("CHK_ENABLE", 0) != 1;
		settings.preferences.edit().putInt("CHK_ENABLE", enable ? 1 : 0).commit();
		Intent service = new Intent(settings, MyService.class);
		Settings.getToggleImage(settings).setImageResource(enable ? R.drawable.toggle_on : R.drawable.toggle_off);
		if (enable) {
			settings.startService(service);
		} else {
			settings.stopService(service);
		}
	}
}
