/* Stand-in for the ad service's ad request; it carries nothing. */
package unnamed;

public class AdRequest {
}
