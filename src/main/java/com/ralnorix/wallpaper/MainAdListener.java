/*
 * Ad listener for MainActivity that resumes the activity's pending step once an ad is closed or
 * fails to load.
 */
package com.ralnorix.wallpaper;

import com.google.android.gms.ads.AdListener;

class MainAdListener extends AdListener {

    final MainActivity activity;

    MainAdListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

@Override
public void onAdClosed() {
        // Resetting the flag first keeps a later close or failure callback from calling
        // continueAfterAd a second time.
        if (activity.waitingForAd) {
        activity.waitingForAd = false;
        activity.continueAfterAd();
        }
        }

@Override
public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        if (activity.waitingForAd) {
        activity.waitingForAd = false;
        activity.continueAfterAd();
        }
        }

        @Override
        public void onAdLoaded() {
        }
        }
