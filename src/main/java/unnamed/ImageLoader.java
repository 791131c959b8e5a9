/*
 * Holds one shared loader and lets it be initialised from an ImageLoaderConfig by passing on that
 * object's built configuration.
 */
package unnamed;

public class ImageLoader extends com.nostra13.universalimageloader.core.ImageLoader {
	private static final ImageLoader INSTANCE = new ImageLoader();

	public static ImageLoader getInstance() {
		return INSTANCE;
	}

	public void init(ImageLoaderConfig config) {
		init(config.configuration);
	}
}
