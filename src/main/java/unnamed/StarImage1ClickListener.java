/*
 * Opens the "link" of one entry of Settings.starAppsArray: index 0 here, and other indexes in the
 * subclasses. The array is read at click time, so a list that arrives later is used.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.elvetor.photo.zipper.Settings;

import org.json.JSONObject;

public class StarImage1ClickListener implements View.OnClickListener {
	private final Settings settings;
	private final int index;

	public StarImage1ClickListener(Settings settings) {
		this(settings, 0);
	}

	protected StarImage1ClickListener(Settings settings, int index) {
		this.settings = settings;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		// A missing array, an index past the end and a non-object entry all give null, and then
		// the click does nothing.
		JSONObject app = settings.starAppsArray == null ? null : settings.starAppsArray.optJSONObject(index);
		if (app != null) {
			settings.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.optString("link"))));
		}
	}
}
