/*
 * The star listener for index 3, the list's fourth entry.
 */
package unnamed;

import com.elvetor.photo.zipper.Settings;

public class StarImage4ClickListener extends StarImage1ClickListener {
	public StarImage4ClickListener(Settings settings) {
		super(settings, 3);
	}
}
