/*
 * The star listener for index 4, the list's fifth entry.
 */
package unnamed;

import com.elvetor.photo.zipper.Settings;

public class StarImage5ClickListener extends StarImage1ClickListener {
	public StarImage5ClickListener(Settings settings) {
		super(settings, 4);
	}
}
