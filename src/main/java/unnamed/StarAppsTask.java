/*
 * Fetches a JSON array from Settings.getStarAppsUrl() off the main thread. It then stores the
 * array on the Settings activity and loads each entry's icon into one of five star views through
 * Settings.instance.
 */
package unnamed;

import android.os.AsyncTask;
import android.widget.ImageView;

import com.elvetor.photo.zipper.R;
import com.elvetor.photo.zipper.Settings;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;

public class StarAppsTask extends AsyncTask<Void, Void, JSONArray> {
	private static final int[] STAR_IDS = { R.id.imageStar1, R.id.imageStar2, R.id.imageStar3,
			R.id.imageStar4, R.id.imageStar5 };
	private final Settings settings;

	public StarAppsTask(Settings settings) {
		this.settings = settings;
	}

	@Override
	protected JSONArray doInBackground(Void... params) {
		try (InputStream in = new URL(Settings.getStarAppsUrl()).openStream()) {
			// The \\A delimiter makes next() return the whole stream as one string; any failure,
			// whether network or parse, yields null.
			return new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	protected void onPostExecute(JSONArray apps) {
		// The result is stored even when it is null, so the star click listeners then find no
		// list.
		settings.starAppsArray = apps;
		// With three entries, only stars 1 to 3 get icons; entries past the fifth are ignored, and
		// entries that are not objects are skipped.
		for (int i = 0; apps != null && i < Math.min(STAR_IDS.length, apps.length()); i++) {
			JSONObject app = apps.optJSONObject(i);
			if (app != null) {
				ImageView star = (ImageView) settings.findViewById(STAR_IDS[i]);
				Settings.instance.displayImage(app.optString("icon"), star, settings.progressTracker);
			}
		}
	}
}
