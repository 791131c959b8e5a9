/*
 * Lets the user replace one of two stored pictures: an image is taken from the gallery or the
 * camera, passed through a cropping activity, and then shown in an image view and saved as a
 * Base64 PNG string in the default shared preferences. The work runs through three request codes
 * in onActivityResult. Code 1 copies a picked image into tempPhotoFile. Code 2 means the camera
 * already wrote its output. Both then start the cropper, whose result (code 3) is read back from
 * tempPhotoFile. targetImageView and pendingPrefKey are read only in that last step, so they must
 * hold the destination view and preference key before a pick or capture starts.
 */
package com.elvetor.photo.zipper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import unnamed.AdIds;
import unnamed.AdRequest;
import unnamed.AdRequestBuilder;
import unnamed.AdSize;
import unnamed.CameraTextClickListener;
import unnamed.GalleryTextClickListener;
import unnamed.ImageSourceDialogListener;
import unnamed.InterstitialAd;
import unnamed.SetPhotoAdListener;

public class SetPhotoActivity extends Activity {
	private TextView galleryText;
	private TextView cameraText;
	/**
	 * Destination of the cropped bitmap in the code-3 step. It starts as null and is only read
	 * there.
	 */
	public ImageView targetImageView = null;
	private AdView ad;
	private SharedPreferences preferences;
	public ImageView firstImageView;
	public ImageView secondImageView;
	/**
	 * Preference key for the cropped image. onCreate restores only IMG_SHOW1 and IMG_SHOW2, so
	 * only an image stored under one of those keys reappears on the next launch.
	 */
	public String pendingPrefKey;
	/**
	 * Shared scratch file. It receives the copied gallery image or the camera output, its path is
	 * handed to the cropper, and it is decoded again after cropping.
	 */
	private File tempPhotoFile;

	private InterstitialAd interstitial;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setphoto);
		// Any ad setup exception is swallowed so the rest of the screen still initialises. In that
		// case interstitial may stay null, which onBackPressed checks.
		try {
            ad = new AdView(this);
            ad.setAdSize(AdSize.DEFAULT_BANNER);
            ad.setAdUnitId(AdIds.ADD_BANNER_ID);
            RelativeLayout layout = (RelativeLayout) findViewById(R.id.adMobLayout);
            layout.addView(ad);
            AdRequest adRequest = new AdRequestBuilder().build();
            ad.loadAd(adRequest);

            interstitial = new InterstitialAd(this);
            interstitial.setAdUnitId(AdIds.ADD_INTERTIAL_ID);
            interstitial.loadAd(adRequest);
            interstitial.setAdListener(new SetPhotoAdListener(this));
        } catch (Exception ex) {}
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		firstImageView=(ImageView)findViewById(R.id.imageView1);
		secondImageView=(ImageView)findViewById(R.id.imageView2);
		// Each saved image is decoded on its own. A bad string or an OutOfMemoryError on a large
		// bitmap leaves only that view unchanged.
		if(preferences.getString("IMG_SHOW1", null)!=null)
		{
			try 
			{
				firstImageView.setImageBitmap(decodeBase64Bitmap(preferences.getString("IMG_SHOW1", null)));
			}
			catch (Exception e) {}
			catch (OutOfMemoryError e) {}
		}
		if(preferences.getString("IMG_SHOW2", null)!=null)
		{
			try 
			{
				secondImageView.setImageBitmap(decodeBase64Bitmap(preferences.getString("IMG_SHOW2", null)));
			}
			catch (Exception e) {}
			catch (OutOfMemoryError e) {}
		}
		galleryText = (TextView) findViewById(R.id.galleryText);
		galleryText.setOnClickListener(new GalleryTextClickListener(this));
		cameraText = (TextView) findViewById(R.id.cameraText);
		cameraText.setOnClickListener(new CameraTextClickListener(this));

		// The scratch location is chosen once here, and captureImage repeats the same
		// storage-state check to choose a matching output URI.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			tempPhotoFile = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
		} else {
			tempPhotoFile = new File(getFilesDir(), "temp_photo.jpg");
		}
	}
	/**
	 * Reverses encodeTobase64: the text is turned back into bytes and decoded as an image.
	 * BitmapFactory returns null for bytes it cannot decode.
	 */
	private static Bitmap decodeBase64Bitmap(String imageStr) {
		byte[] decodedByte = Base64.decode(imageStr, Base64.DEFAULT);
		return BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);
	}
	public final void showImageSourceDialog() {
		final CharSequence[] items = { "Gallery", "Camera" };
		AlertDialog.Builder builder = new AlertDialog.Builder(SetPhotoActivity.this);
		builder.setTitle("Make your selection");
		builder.setItems(items, new ImageSourceDialogListener(this));
		AlertDialog dialog = builder.create();
		dialog.show();
	}
	/**
	 * Request code 1 marks a gallery pick in onActivityResult.
	 */
	public static void pickImage(SetPhotoActivity setPhotoActivity) {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		setPhotoActivity.startActivityForResult(intent, 1);
	}

	public static void captureImage(SetPhotoActivity setPhotoActivity) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		try {
			Uri mImageCaptureUri = null;
			String state = Environment.getExternalStorageState();
			if (Environment.MEDIA_MOUNTED.equals(state)) {
				mImageCaptureUri = Uri.fromFile(setPhotoActivity.tempPhotoFile);
			} else {
				// Without external storage the camera writes through the app's own content provider
				mImageCaptureUri = InternalStorageContentProvider.CONTENT_URI;
			}
			intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
			intent.putExtra("return-data", true);
			// Request code 2. The result handler ignores the returned data and goes straight to
			// cropping from tempPhotoFile.
			setPhotoActivity.startActivityForResult(intent, 2);
		} catch (ActivityNotFoundException e) {
			Log.d("Tag", "cannot take picture", e);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results skip every branch and also skip the super call.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1:
				// The picked content is copied into the temp file first because the cropper
				// works from a file path, not a content URI.
				try (InputStream inputStream = getContentResolver().openInputStream(data.getData());
						FileOutputStream fileOutputStream = new FileOutputStream(tempPhotoFile)) {
					copyStream(inputStream, fileOutputStream);
					fileOutputStream.close();
					inputStream.close();
					startCrop();
				} catch (Exception e) {
					Log.e("Tag", "Error while creating temp file", e);
				}

				break;
			case 2:
				startCrop();
				break;
			case 3:
				// Only a null path is rejected. The bitmap itself is re-read from tempPhotoFile,
				// the same path startCrop passed to the cropper.
				String path = data.getStringExtra(CropImage.IMAGE_PATH);
				if (path == null) {
					return;
				}

				try
				{
					Bitmap mBitmap= BitmapFactory.decodeFile(tempPhotoFile.getPath());
					SharedPreferences.Editor editor=preferences.edit();
					// The editor gets the string before the view is updated, but nothing is saved
					// until commit, which runs last inside the try.
					editor.putString(pendingPrefKey, encodeTobase64(mBitmap));
					targetImageView.setImageBitmap(mBitmap);

					editor.commit();
				}
				catch (Exception e) {}
				catch (OutOfMemoryError e) {}
				break;
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	/**
	 * PNG is lossless, so the quality value of 100 has no effect on the output.
	 */
	private String encodeTobase64(Bitmap image) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.PNG, 100, baos);
		byte[] b = baos.toByteArray();
		String imageEncoded = Base64.encodeToString(b, Base64.DEFAULT);

		Log.d("Image Log:", imageEncoded);
		return imageEncoded;
	}
	/**
	 * Crops tempPhotoFile with scaling and a 3:9 aspect, which is one unit wide for every three
	 * tall. The result comes back as request code 3.
	 */
	private void startCrop() {
		Intent intent = new Intent(this, CropImage.class);
		intent.putExtra("image-path", tempPhotoFile.getPath());
		intent.putExtra("scale", true);
		intent.putExtra("aspectX", 3);
		intent.putExtra("aspectY", 9);
		startActivityForResult(intent, 3);
	}

	/**
	 * Copies in 1024-byte chunks until read returns -1. Only bytesRead bytes are written, so a
	 * short last chunk is not padded. Neither stream is closed here.
	 */
	private static void copyStream(InputStream input, OutputStream output) throws IOException {
		byte[] buffer = new byte[1024]; // Adjust if you want
		int bytesRead;
		while ((bytesRead = input.read(buffer)) != -1) {
			output.write(buffer, 0, bytesRead);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// interstitial is null when ad setup threw before it was created. Otherwise the ad is
		// shown only once its delegate reports that it has loaded.
		if(interstitial != null && interstitial.delegate.isLoaded()){
			interstitial.show();    
		}  
	}
	@Override
	public void onPause() {
		// The banner is paused before the superclass pause. ad can be null if its construction
		// threw.
		if (ad != null) {
			ad.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The banner is resumed after the superclass resume, which is the reverse of the order
		// used in onPause.
		if (ad != null) {
			ad.resume();
		}
	}

	@Override
	public void onDestroy() {
		// The banner is destroyed before the activity itself is torn down.
		if (ad != null) {
			ad.destroy();
		}
		super.onDestroy();
	}
}
