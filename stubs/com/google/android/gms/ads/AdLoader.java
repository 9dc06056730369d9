// Stand-in for the Google Mobile Ads SDK, which is not served here: loadAd hands the registered
// listener one local native ad (a headline, a call to action and an advertiser; no icon, no rating).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {
    private final Builder builder;

    AdLoader(Builder builder) {
        this.builder = builder;
    }

    /**
     * Listeners are called synchronously inside loadAd, whereas the SDK calls them later, after a
     * network load.
     */
    public void loadAd(AdRequest request) {
        if (builder.nativeAdListener != null) {
            builder.nativeAdListener.onUnifiedNativeAdLoaded(
                    new UnifiedNativeAd("Stand-in ad", "Open", "Stand-in advertiser"));
        }
        if (builder.adListener != null) builder.adListener.onAdLoaded();
    }

    public static class Builder {
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            nativeAdListener = listener;
            return this;
        }

        /**
         * The options are dropped.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
