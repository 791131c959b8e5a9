/* Stand-in for the ad service's listener: only the callback the project overrides. */
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdClosed() {
	}
}
