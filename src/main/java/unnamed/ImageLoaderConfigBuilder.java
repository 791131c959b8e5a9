/*
 * A plain mutable holder for the settings that ImageLoaderConfig reads. Every field is public and
 * set directly, with no fluent methods or validation. Fields left unset reach the library builder
 * as null.
 */
package unnamed;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.ImageDecoder;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.util.concurrent.Executor;

public class ImageLoaderConfigBuilder {
	public Context context;
	public Executor taskExecutor;
	public Executor cachedTaskExecutor;
	public boolean customTaskExecutor;
	public boolean customCachedTaskExecutor;
	/**
	 * Defaults are three threads at Thread.NORM_PRIORITY - 2, that is 5 - 2 = 3, with tasks
	 * processed first in, first out.
	 */
	public int threadPoolSize = 3;
	public int threadPriority = Thread.NORM_PRIORITY - 2;
	public QueueProcessingType tasksProcessingType = QueueProcessingType.FIFO;
	public DiskCache diskCache;
	public FileNameGenerator fileNameGenerator;
	public MemoryCache memoryCache;
	public ImageDownloader imageDownloader;
	public ImageDecoder imageDecoder;
	public DisplayImageOptions displayOptions;

	/**
	 * Only the context is required up front; ImageLoaderConfig hands it to the library's
	 * configuration builder.
	 */
	public ImageLoaderConfigBuilder(Context context) {
		this.context = context;
	}
}
