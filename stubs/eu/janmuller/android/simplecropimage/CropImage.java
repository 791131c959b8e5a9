/* Stand-in for the crop library: crops IMAGE_PATH's image, centred, to aspectX:aspectY, in place. */
package eu.janmuller.android.simplecropimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;

public class CropImage extends Activity {
	public static final String IMAGE_PATH = "image-path";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String path = getIntent().getStringExtra(IMAGE_PATH);
		Bitmap image = BitmapFactory.decodeFile(path);
		setResult(RESULT_CANCELED);
		if (image != null) {
			int aspectX = getIntent().getIntExtra("aspectX", 1);
			int aspectY = getIntent().getIntExtra("aspectY", 1);
			// This stub crops at once to the largest centred aspectX:aspectY rectangle, with no
			// user interaction, unlike the library's activity, where the user positions the crop
			// box.
			int width = Math.min(image.getWidth(), image.getHeight() * aspectX / aspectY);
			int height = width * aspectY / aspectX;
			try (FileOutputStream out = new FileOutputStream(path)) {
				Bitmap.createBitmap(image, (image.getWidth() - width) / 2, (image.getHeight() - height) / 2, width, height)
						.compress(Bitmap.CompressFormat.PNG, 100, out);
				setResult(RESULT_OK, new Intent().putExtra(IMAGE_PATH, path));
			} catch (IOException e) {
			}
		}
		finish();
	}
}
