/*
 * Ad listener given to the native ad loader in ViewImageActivity; a failed load is ignored, so
 * nothing is added to the ad container.
 */
package com.ralnorix.wallpaper;

import com.google.android.gms.ads.AdListener;

class NativeAdListener extends AdListener {
    final ViewImageActivity activity;

    NativeAdListener(ViewImageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }
}
