/*
 * Builds the library's ImageLoaderConfiguration once, in the constructor, from the builder's
 * executors, caches, downloader, decoder and display options. The result is package-private so
 * ImageLoader.init can read it.
 */
package unnamed;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class ImageLoaderConfig {
	final ImageLoaderConfiguration configuration;

	public ImageLoaderConfig(ImageLoaderConfigBuilder builder) {
		configuration = new ImageLoaderConfiguration.Builder(builder.context)
				.taskExecutor(builder.taskExecutor)
				.taskExecutorForCachedImages(builder.cachedTaskExecutor)
				.diskCache(builder.diskCache)
				.memoryCache(builder.memoryCache)
				.imageDownloader(builder.imageDownloader)
				.imageDecoder(builder.imageDecoder)
				.defaultDisplayImageOptions(builder.displayOptions)
				.build();
	}
}
