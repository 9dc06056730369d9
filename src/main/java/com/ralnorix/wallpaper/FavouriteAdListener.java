/*
 * Ad listener for FavouriteActivity that resumes the activity's pending step once an ad is closed
 * or fails to load.
 */
package com.ralnorix.wallpaper;

import com.google.android.gms.ads.AdListener;

class FavouriteAdListener extends AdListener {

    final FavouriteActivity activity;

    FavouriteAdListener(FavouriteActivity activity) {
        super();
        this.activity = activity;
    }

@Override
public void onAdClosed() {
        // Clearing waitingForAd before calling continueAfterAd means a second close or failure
        // callback in the same waiting period does not run the continuation again.
        if (this.activity.waitingForAd) {
        this.activity.waitingForAd = false;
        this.activity.continueAfterAd();
        }
        }

@Override
public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        if (this.activity.waitingForAd) {
        this.activity.waitingForAd = false;
        this.activity.continueAfterAd();
        }
        }

        @Override
        public void onAdLoaded() {
        }
        }
