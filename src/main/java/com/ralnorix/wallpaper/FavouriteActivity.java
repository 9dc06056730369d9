/*
 * Sets up the shared grid and its interstitial in onCreate, then fills the grid from a
 * FavouriteStore each time onResume runs, which is always after onCreate.
 */
package com.ralnorix.wallpaper;

import android.os.Bundle;

import com.ralnorix.day.images.R;
import com.ralnorix.wallpaper.data.FavouriteStore;

/**
 * The favourite pictures as a grid. The list is read again on each resume, so a picture unmarked in
 * the viewer is gone on return.
 */
public class FavouriteActivity extends ImageGridActivity {
    FavouriteStore favourites;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.favourite);
        favourites = new FavouriteStore(getApplicationContext());
        setUpGrid(new FavouriteAdListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // showList builds a new adapter over the fresh list, so the old list is dropped rather
        // than edited in place.
        showList(favourites.getFavourites());
    }
}
