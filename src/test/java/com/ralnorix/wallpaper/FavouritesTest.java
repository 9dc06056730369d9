/*
 * Runs the viewer, the favourites grid and the store together under Robolectric. A picture marked
 * in the viewer must be listed on the favourites screen. A tap there must open the viewer, through
 * the interstitial, on a list of just that picture. Removing it from the store must empty the grid
 * on the next resume. The second test expects an empty store, so it relies on each Robolectric
 * test starting with fresh app data.
 */
package com.ralnorix.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralnorix.day.images.R;
import com.ralnorix.wallpaper.data.FavouriteStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    @After
    public void tearDown() {
        // Glide keeps a process-wide instance; tearing it down stops one test's loads and caches
        // from reaching the next.
        Glide.tearDown();
    }

    @Test
    public void pictureMarkedInViewerIsListedAndOpensThroughTheAd() {
        ArrayList<String> wallpapers = AssetPaths.getWallpaperList();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ViewImageActivity.class)
                .putStringArrayListExtra("listdata", wallpapers)
                .putExtra("pos", 50);
        // Position 50 lies within the 66 wallpapers, so the picture marked is wallpapers.get(50).
        ViewImageActivity viewer = Robolectric.buildActivity(ViewImageActivity.class, open).setup().get();
        viewer.findViewById(R.id.favourite).performClick();

        ActivityController<FavouriteActivity> favourites = Robolectric.buildActivity(FavouriteActivity.class).setup();
        RecyclerView grid = favourites.get().findViewById(R.id.grid);
        // Exactly one cell, for the one picture marked above.
        assertEquals(1, grid.getAdapter().getItemCount());
        // The cell's holder exists only after layout has run on the main looper, which Idle
        // drives.
        Idle.until(() -> grid.findViewHolderForAdapterPosition(0) != null);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The intent is checked rather than the viewer, since Robolectric records started
        // activities without creating them.
        Intent started = shadowOf(favourites.get()).getNextStartedActivity();
        assertEquals(ViewImageActivity.class.getName(), started.getComponent().getClassName());
        // The viewer gets the one-item favourites list, not the wallpapers list, so the picture at
        // 50 there is at 0 here.
        assertEquals(Collections.singletonList(wallpapers.get(50)), started.getStringArrayListExtra("listdata"));
        assertEquals(0, started.getIntExtra("pos", -1));

        // Removed straight from the store, which a second tap in the viewer would also do.
        new FavouriteStore(RuntimeEnvironment.getApplication()).removeFavourite(wallpapers.get(50));
        // Pausing and resuming runs onResume again, which re-reads the store and sets a new
        // adapter on the same grid view.
        favourites.pause().resume();
        assertEquals(0, grid.getAdapter().getItemCount());
    }

    @Test
    public void noFavouritesGivesAnEmptyGrid() {
        FavouriteActivity favourites = Robolectric.setupActivity(FavouriteActivity.class);
        assertEquals(0, ((RecyclerView) favourites.findViewById(R.id.grid)).getAdapter().getItemCount());
    }
}
