package unnamed;

import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;

public class BitmapDecoder extends BaseImageDecoder {
	public BitmapDecoder(boolean loggingEnabled) {
		super(loggingEnabled);
	}
}
