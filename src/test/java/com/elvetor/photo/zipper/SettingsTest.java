/*
 * Tests the Settings screen under Robolectric: the CHK_ENABLE toggle and its service, star icons
 * loaded online from the local server that Launch starts, star links when offline, and the three
 * buttons of the back dialog. open writes CHK_ENABLE before it builds the activity, so each screen
 * starts from a chosen toggle state.
 */
package com.elvetor.photo.zipper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.widget.ImageView;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	private static Settings open(int chkEnable) {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("CHK_ENABLE", chkEnable).commit();
		return Robolectric.buildActivity(Settings.class).setup().get();
	}

	private static void assertToggle(Settings settings, boolean on) {
		// A default of -1 makes a missing key fail the check instead of passing as 0.
		assertEquals(on ? 1 : 0, settings.preferences.getInt("CHK_ENABLE", -1));
		assertEquals(on ? R.drawable.toggle_on : R.drawable.toggle_off, shadowOf(Settings.getToggleImage(settings).getDrawable()).getCreatedFromResId());
		// On expects the next started service and off expects the next stopped one, both for
		// MyService; each is consumed, so later checks see only new calls.
		Intent service = on ? shadowOf(settings).getNextStartedService() : shadowOf(settings).getNextStoppedService();
		assertEquals(MyService.class.getName(), service.getComponent().getClassName());
	}

	private static void clickBackDialog(Settings settings, int buttonId) {
		settings.onBackPressed();
		// The back press shows the dialog; any of its buttons must then dismiss it.
		Settings.getDialog(settings).findViewById(buttonId).performClick();
		assertFalse(Settings.getDialog(settings).isShowing());
	}

	@Test
	public void openAppliesTheToggleAndHeaderTapsFlipIt() {
		// Opening with 1 already starts the service, so the stored state is applied at creation
		// and not only on a tap.
		assertToggle(open(1), true);
		Settings settings = open(0);
		assertToggle(settings, false);
		// Each header tap flips the state, from 0 to 1 and then back to 0.
		settings.findViewById(R.id.header_layout).performClick();
		assertToggle(settings, true);
		settings.findViewById(R.id.header_layout).performClick();
		assertToggle(settings, false);
	}

	@Test
	public void onlineTheStarIconsComeFromTheServer() throws Exception {
		// goOnline runs before the activity is built, so the fetch sees the connected network and
		// the proxy.
		Launch.goOnline();
		Settings settings = open(0);
		Launch.settle();
		for (int star : new int[] { R.id.imageStar1, R.id.imageStar2, R.id.imageStar3, R.id.imageStar4, R.id.imageStar5 }) {
			assertNotNull(((ImageView) settings.findViewById(star)).getDrawable());
		}
		// The served list must hold five entries, one for each star.
		assertEquals(5, settings.starAppsArray.length());
	}

	@Test
	public void offlineNoListIsAskedAndStarsOpenOnlyListedLinks() throws Exception {
		// A null active network means the device is offline; after settle, no list is present.
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		Settings settings = open(0);
		Launch.settle();
		assertNull(settings.starAppsArray);
		settings.findViewById(R.id.imageStar1).performClick();
		assertNull(shadowOf(settings).getNextStartedActivity());
		// Setting the list by hand shows that the listeners read it at click time: index 1 opens
		// the second link, and index 2 is past the end of the two entries, so it starts nothing.
		settings.starAppsArray = new JSONArray("[{\"link\":\"https://a.example\"},{\"link\":\"https://b.example\"}]");
		settings.findViewById(R.id.imageStar2).performClick();
		assertEquals("https://b.example", shadowOf(settings).getNextStartedActivity().getDataString());
		settings.findViewById(R.id.imageStar3).performClick();
		assertNull(shadowOf(settings).getNextStartedActivity());
	}

	@Test
	public void backDialogCancelsRatesOrExits() {
		Settings settings = open(0);
		// Cancel only dismisses the dialog, Ok10 opens the store URI built from the package name,
		// and Ok finishes the screen.
		clickBackDialog(settings, R.id.buttonSettingCancel);
		assertFalse(settings.isFinishing());
		clickBackDialog(settings, R.id.buttonSettingOk10);
		assertEquals("market://details?id=com.elvetor.photo.zipper", shadowOf(settings).getNextStartedActivity().getDataString());
		clickBackDialog(settings, R.id.buttonSettingOk);
		assertTrue(settings.isFinishing());
	}
}
