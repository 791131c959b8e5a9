/* Stand-in for the ad service's banner: it shows no ad. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

import unnamed.AdRequest;
import unnamed.AdSize;

public class AdView extends View {
	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize size) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	/**
	 * Fetches nothing, unlike the real AdView.
	 */
	public void loadAd(AdRequest request) {
	}

	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
	}
}
