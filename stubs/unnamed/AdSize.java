/* Stand-in for the ad service's ad sizes. */
package unnamed;

public class AdSize {
	public static final AdSize DEFAULT_BANNER = new AdSize();
}
