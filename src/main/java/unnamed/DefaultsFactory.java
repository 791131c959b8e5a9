package unnamed;

import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;

public class DefaultsFactory extends DefaultConfigurationFactory {
}
