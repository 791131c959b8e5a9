/*
 * Runs under Robolectric with native graphics so that views really draw into bitmaps. goOnline and
 * settle are shared with SettingsTest: the first routes plain HTTP to a local server and marks the
 * network connected, and the second is called after each activity is set up, before it is drawn.
 */
package com.elvetor.photo.zipper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;

import publisher.StarAppsServer;

/** Starts each launcher activity online and saves its screen as target/screens/<activity>.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
	static void goOnline() throws IOException {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(StarAppsServer.start()));
		// The shadow reports an active, connected Wi-Fi network, so any connectivity check in the
		// app sees the device as online.
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
	}

	/** Lets the main looper run the loading that background threads hand to it. */
	static void settle() throws InterruptedException {
		// 150 rounds of idling with 20 ms sleeps give background threads about 3 seconds; the
		// sleep sits in the loop update, so it runs after each idle.
		for (int i = 0; i < 150; i++, Thread.sleep(20)) {
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void launch() throws Exception {
		goOnline();
		// Matches every activity in the package that declares the MAIN action and the LAUNCHER
		// category; the same intent is then retargeted to each match.
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.elvetor.photo.zipper");
		new File("target/screens").mkdirs();
		for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0)) {
			main.setClassName(info.activityInfo.packageName, info.activityInfo.name);
			// setup runs create, start, post-create, resume and visible, so the decor view is laid
			// out and has a size before it is drawn.
			Activity activity = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), main).setup().get();
			View screen = activity.getWindow().getDecorView();
			settle();
			// The bitmap takes the decor view's laid-out size, so the whole window is captured
			// after settle has let the images arrive.
			Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
			screen.draw(new Canvas(bitmap));
			File file = new File("target/screens/" + activity.getClass().getSimpleName() + ".png");
			// PNG is lossless, so the quality value of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
			System.out.println(file.getAbsolutePath());
		}
	}
}
