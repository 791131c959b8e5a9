/*
 * Drives SetPhotoActivity under Robolectric: photos are chosen through the source dialog, results
 * are fed back with receiveResult, and the CropImage class in stubs runs on the crop intent. The
 * checks cover decoding of stored photos, request codes 1, 2 and 3, the camera output URI with and
 * without external storage, the stored Base64 PNG and the width that is shown.
 */
package com.elvetor.photo.zipper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.ImageView;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SetPhotoActivityTest {
	private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	/**
	 * JUnit creates a new instance for each test, so this field holds a freshly set-up screen in
	 * every test.
	 */
	private final SetPhotoActivity activity = open();

	private static void writePng(OutputStream out, int width, int height) throws IOException {
		// A blank bitmap is enough here, because only the image's dimensions are checked later.
		Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}

	private static int shownWidth(ImageView view) {
		// Expects a BitmapDrawable; an empty view would throw here, which is why the undecodable
		// case uses assertNull instead.
		return ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth();
	}

	private static SetPhotoActivity open() {
		return Robolectric.buildActivity(SetPhotoActivity.class).setup().get();
	}

	private static IntentForResult choose(SetPhotoActivity activity, int textId, int item) {
		// The click opens the source dialog; the asserts fix its title and check that item 1 is
		// Camera before the chosen item is clicked, then the activity's next request for a result
		// is returned.
		activity.findViewById(textId).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Make your selection", shadowOf(dialog).getTitle().toString());
		assertEquals("Camera", dialog.getListView().getItemAtPosition(1));
		shadowOf(dialog).clickOnItem(item);
		return shadowOf(activity).getNextStartedActivityForResult();
	}

	private void cropAndCheck(IntentForResult crop, String key, ImageView view) {
		// Request code 3 marks the crop step, which follows both the gallery path and the camera
		// path.
		assertEquals(3, crop.requestCode);
		CropImage cropper = Robolectric.buildActivity(CropImage.class, crop.intent).setup().get();
		// The crop activity in stubs finishes inside onCreate, so its result code and data can be
		// passed straight back to SetPhotoActivity.
		shadowOf(activity).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
		// The stored value is Base64 of a PNG; flag 0 is Base64.DEFAULT.
		byte[] png = Base64.decode(preferences.getString(key, null), 0);
		// Both test images are 60 pixels high and keep that full height after cropping, while the
		// view shows a bitmap 20 pixels wide.
		assertEquals(60, BitmapFactory.decodeByteArray(png, 0, png.length).getHeight());
		assertEquals(20, shownWidth(view));
	}

	@Test
	public void openShowsStoredPhotosAndSkipsNonImages() {
		// The first key holds text that cannot be decoded, so its view stays empty and the open
		// does not fail; the second key holds a valid image, shown at width 1.
		String onePixel = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";
		preferences.edit().putString("IMG_SHOW1", "not base 64 !").putString("IMG_SHOW2", onePixel).commit();
		SetPhotoActivity activity = open();
		assertNull(activity.firstImageView.getDrawable());
		assertEquals(1, shownWidth(activity.secondImageView));
	}

	@Test
	public void galleryPickIsCroppedStoredAndShownUnlessCancelled() throws IOException {
		IntentForResult pick = choose(activity, R.id.galleryText, 0);
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		assertEquals(1, pick.requestCode);
		// A cancelled pick must start nothing, and in particular no crop.
		shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
		File picked = new File(activity.getCacheDir(), "picked.png");
		// A 60x60 PNG is written to the cache directory and returned as the picked file's URI.
		writePng(new FileOutputStream(picked), 60, 60);
		shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		cropAndCheck(shadowOf(activity).getNextStartedActivityForResult(), "IMG_SHOW1", activity.firstImageView);
		// A newly opened activity also shows width 20, so the cropped photo persisted under
		// IMG_SHOW1.
		assertEquals(20, shownWidth(open().firstImageView));
	}

	@Test
	public void cameraWritesThroughTheProviderWithoutStorage() throws IOException {
		// External storage is not set to mounted here, so the capture intent must target the
		// provider's URI.
		IntentForResult capture = choose(activity, R.id.cameraText, 1);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
		assertEquals(2, capture.requestCode);
		Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		assertEquals(InternalStorageContentProvider.CONTENT_URI, output);
		// Writing through the content resolver reaches InternalStorageContentProvider.openFile and
		// fills the temp file as a camera app would; at 90x60, the image leaves room to crop.
		writePng(activity.getContentResolver().openOutputStream(output), 90, 60);
		shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
		IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
		// An OK crop result with no image path must store nothing, which the null IMG_SHOW2
		// confirms; the real crop then runs on the same intent.
		shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
		assertNull(preferences.getString("IMG_SHOW2", null));
		cropAndCheck(crop, "IMG_SHOW2", activity.secondImageView);
	}

	@Test
	public void cameraWritesTheTempFileWhenStorageIsMounted() {
		// Once storage reports it is mounted, the output becomes a file URI for temp_photo.jpg in
		// the external storage root.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		IntentForResult capture = choose(open(), R.id.cameraText, 1);
		File temp = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
		assertEquals(Uri.fromFile(temp), capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
	}

	@Test
	public void backLeavesTheScreen() {
		// Back alone finishes this screen, with no confirmation dialog.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
