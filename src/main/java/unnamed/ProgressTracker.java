package unnamed;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class ProgressTracker extends SimpleImageLoadingListener {
}
