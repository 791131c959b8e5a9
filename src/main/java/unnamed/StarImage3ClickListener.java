/*
 * The star listener for index 2, the list's third entry.
 */
package unnamed;

import com.elvetor.photo.zipper.Settings;

public class StarImage3ClickListener extends StarImage1ClickListener {
	public StarImage3ClickListener(Settings settings) {
		super(settings, 2);
	}
}
