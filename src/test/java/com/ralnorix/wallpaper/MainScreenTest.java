/*
 * Drives the splash, the main grid and its buttons, the ad-gated path to the viewer, and the
 * storage permission flag under Robolectric. permissionGranted is a static on AssetPaths, so
 * tearDown resets it after every test; otherwise a grant in one test would leak into the next.
 */
package com.ralnorix.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralnorix.day.images.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * The one permission that MainActivity checks and requests.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @After
    public void tearDown() {
        Glide.tearDown();
        AssetPaths.permissionGranted = false;
    }

    @Test
    public void splashOpensMainScreenAfterItsDelay() {
        ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class).setup();
        // The posted task is delayed, so nothing has started yet when setup returns.
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        // Advancing the looper clock by exactly the delay runs the posted task.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Splash.DELAY_MILLIS));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // proceed finished the splash after starting the main screen.
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void gridShowsThumbnailsOfPicturesThenWallpapers() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RecyclerView grid = main.findViewById(R.id.grid);
        // 46 is the size of the picture list, which is shown first.
        assertEquals(46, grid.getAdapter().getItemCount());
        // Waits for Glide to fill the first thumbnail, so the test proves that loading works and
        // not only the count.
        Idle.until(() -> grid.getChildCount() > 0
                && ((ImageView) grid.getChildAt(0).findViewById(R.id.thumb)).getDrawable() != null);

        main.findViewById(R.id.btnWallpapers).performClick();
        // The wallpaper list has 66 entries; the Images button then brings back the 46.
        assertEquals(66, grid.getAdapter().getItemCount());
        main.findViewById(R.id.btnImages).performClick();
        assertEquals(46, grid.getAdapter().getItemCount());
    }

    @Test
    public void tappingPictureGoesThroughAdToViewerAtThatPosition() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RecyclerView grid = main.findViewById(R.id.grid);
        main.findViewById(R.id.btnWallpapers).performClick();
        // Position 4 must be laid out before its holder can be clicked.
        Idle.until(() -> grid.findViewHolderForAdapterPosition(4) != null);
        grid.findViewHolderForAdapterPosition(4).itemView.performClick();

        // The tap goes through openPicture; waitingForAd being false afterwards shows that the
        // flag set for the ad was cleared when it closed.
        Intent viewer = shadowOf(main).getNextStartedActivity();
        assertEquals(ViewImageActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(AssetPaths.getWallpaperList(), viewer.getStringArrayListExtra("listdata"));
        assertEquals(4, viewer.getIntExtra("pos", -1));
        assertFalse(main.waitingForAd);
    }

    @Test
    public void adClosedAfterFailedLoadContinuesOnlyOnce() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        MainAdListener listener = new MainAdListener(main);
        // Set by hand, as openPicture would before showing the ad.
        main.waitingForAd = true;
        // The error code is arbitrary here; after a failed load followed by a close, the viewer
        // must start once, and the null on the next read proves there is no second start.
        listener.onAdFailedToLoad(3);
        listener.onAdClosed();
        assertEquals(ViewImageActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void permissionIsAskedAndFlagFollowsTheAnswer() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Without a grant, onCreate asks for exactly WRITE_EXTERNAL_STORAGE.
        assertEquals(STORAGE[0], shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(AssetPaths.permissionGranted);
        // The callback is called directly with each answer, and the flag must follow each one,
        // including a later refusal.
        main.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(AssetPaths.permissionGranted);
        main.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(AssetPaths.permissionGranted);
    }

    @Test
    public void permissionAlreadyGrantedSetsFlagWithoutAsking() {
        // Granted before the activity is created, so checkSelfPermission succeeds and no request
        // is made.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertTrue(AssetPaths.permissionGranted);
        assertNull(shadowOf(main).getLastRequestedPermission());
    }
}
