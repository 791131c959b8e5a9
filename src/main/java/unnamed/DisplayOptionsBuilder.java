package unnamed;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class DisplayOptionsBuilder extends DisplayImageOptions.Builder {
}
