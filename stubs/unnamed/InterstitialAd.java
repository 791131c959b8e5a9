/* Stand-in for the ad service's interstitial: no ad is ever served. */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class InterstitialAd {
	public final InterstitialAd delegate = this;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
	}

	public void setAdListener(AdListener listener) {
	}

	/**
	 * Always false, unlike the real one once an ad loads.
	 */
	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
