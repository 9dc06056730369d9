/*
 * setUpGrid builds a three-column grid and requests the first interstitial, and showList swaps in
 * a new adapter. openPicture records the tapped list and position, then either shows the ad or
 * calls continueAfterAd at once. continueAfterAd opens the viewer with that choice and requests
 * the next ad. chosenList and chosenPos carry the choice across the ad, so continueAfterAd must
 * follow an openPicture call; before one, they hold null and 0.
 */
package com.ralnorix.wallpaper;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ralnorix.day.images.R;

import java.util.ArrayList;

/**
 * What the main and favourites screens share: a grid of thumbnails, and an interstitial ad shown
 * before a tapped picture opens in ViewImageActivity.
 */
public class ImageGridActivity extends AppCompatActivity {
    /**
     * Set while the interstitial shows; the ad listener clears it and continues once.
     */
    boolean waitingForAd = false;
    InterstitialAd interstitialAd;
    RecyclerView grid;
    private ArrayList<String> chosenList;
    private int chosenPos;

    /**
     * Call after setContentView: the layout holds the RecyclerView R.id.grid.
     */
    void setUpGrid(AdListener adListener) {
        grid = findViewById(R.id.grid);
        // Three columns: for example, 46 thumbnails fill 15 full rows and a 16th holding one.
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        grid.addItemDecoration(new SpaceItemDecoration(8));
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
        interstitialAd.setAdListener(adListener);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    void showList(ArrayList<String> list) {
        grid.setAdapter(new ImageGridAdapter(this, list));
    }

    void openPicture(ArrayList<String> list, int pos) {
        chosenList = list;
        chosenPos = pos;
        // With no ad ready, the viewer opens straight away, so a tap never waits on a load.
        if (interstitialAd.isLoaded()) {
            // Set before show(), because a listener called during show() must already find it set.
            waitingForAd = true;
            interstitialAd.show();
        } else {
            continueAfterAd();
        }
    }

    void continueAfterAd() {
        Intent intent = new Intent(this, ViewImageActivity.class);
        // The whole list goes with the intent, so the viewer can page through it starting at pos.
        intent.putStringArrayListExtra("listdata", chosenList);
        intent.putExtra("pos", chosenPos);
        startActivity(intent);
        // An interstitial is shown only once, so the next one is requested for the next tap.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
