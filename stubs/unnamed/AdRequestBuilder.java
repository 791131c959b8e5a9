/* Stand-in for the ad service's ad request builder. */
package unnamed;

public class AdRequestBuilder {
	public AdRequest build() {
		return new AdRequest();
	}
}
