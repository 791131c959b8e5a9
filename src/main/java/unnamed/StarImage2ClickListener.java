/*
 * The star listener for index 1, the list's second entry.
 */
package unnamed;

import com.elvetor.photo.zipper.Settings;

public class StarImage2ClickListener extends StarImage1ClickListener {
	public StarImage2ClickListener(Settings settings) {
		super(settings, 1);
	}
}
