package unnamed;

/** Ad unit ids: placeholders, as no ad account exists for this build. */
public final class AdIds {
	public static final String ADD_BANNER_ID = "banner-placeholder";
	public static final String ADD_INTERTIAL_ID = "interstitial-placeholder";
}
