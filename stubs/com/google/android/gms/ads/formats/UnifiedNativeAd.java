// Stand-in for the Google Mobile Ads SDK, which is not served here: a local ad with text parts only.
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd extends NativeAd {
    private final String headline, callToAction, advertiser;

    public UnifiedNativeAd(String headline, String callToAction, String advertiser) {
        this.headline = headline;
        this.callToAction = callToAction;
        this.advertiser = advertiser;
    }

    public String getHeadline() {
        return headline;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    /**
     * Always null, as the SDK returns for an ad that has no icon.
     */
    public NativeAd.Image getIcon() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
