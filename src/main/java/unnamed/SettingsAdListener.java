/*
 * Gives the same finish-on-close behaviour, taking a Settings activity.
 */
package unnamed;

import com.elvetor.photo.zipper.Settings;

public class SettingsAdListener extends SetPhotoAdListener {
	public SettingsAdListener(Settings settings) {
		super(settings);
	}
}
