/*
 * Exercises ViewImageActivity under Robolectric, each test opening it on the picture list at a
 * chosen position. It covers the paging limits, the favourite icon following the store, share and
 * save gated by AssetPaths.permissionGranted, the wallpaper set only after OK in the dialog, the
 * native ad's binding, and closing by Up or Back. Share, save and wallpaper finish later than the
 * click, so those tests wait with Idle for a toast or a started activity before asserting.
 */
package com.ralnorix.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.ralnorix.day.images.R;
import com.ralnorix.wallpaper.data.FavouriteStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ViewerTest {
    /**
     * The 46 picture paths, positions 0 to 45, into which every test opens the viewer.
     */
    private final ArrayList<String> images = AssetPaths.getImageList();

    @After
    public void tearDown() {
        Glide.tearDown();
        AssetPaths.permissionGranted = false;
    }

    private ViewImageActivity open(int pos) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewImageActivity.class)
                .putStringArrayListExtra("listdata", images)
                .putExtra("pos", pos);
        // setup runs create, start and resume, so the viewer is fully shown when it is returned.
        return Robolectric.buildActivity(ViewImageActivity.class, intent).setup().get();
    }

    private static boolean favouriteIconShown(ViewImageActivity viewer) {
        // Compares constant states, since getDrawable gives a new Drawable each time, but
        // drawables from one resource share one constant state.
        return viewer.favouriteButton.getDrawable().getConstantState()
                == viewer.getDrawable(R.drawable.favorite).getConstantState();
    }

    @Test
    public void pagesStopAtBothEndsAndIconFollowsThePage() {
        // The second picture is marked so that paging onto it must switch the icon.
        new FavouriteStore(RuntimeEnvironment.getApplication()).addFavourite(images.get(1));
        ViewImageActivity viewer = open(0);
        ViewPager pager = viewer.findViewById(R.id.pager);
        // Previous on the first page must stay at 0.
        viewer.findViewById(R.id.iconpre).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertFalse(favouriteIconShown(viewer));
        viewer.findViewById(R.id.iconnext).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(favouriteIconShown(viewer));
        // 45 is the last of 46 pages: next must stay there, and previous goes to 44.
        pager.setCurrentItem(45);
        viewer.findViewById(R.id.iconnext).performClick();
        assertEquals(45, pager.getCurrentItem());
        viewer.findViewById(R.id.iconpre).performClick();
        assertEquals(44, pager.getCurrentItem());
    }

    @Test
    public void shareWritesTheFileAndSendsIt() throws Exception {
        // Set directly, as MainActivity does after a grant; share refuses without it.
        AssetPaths.permissionGranted = true;
        ViewImageActivity viewer = open(8);
        viewer.findViewById(R.id.imgshare).performClick();
        // The share starts only once the file is written, so the test waits for the started
        // activity.
        Idle.until(() -> shadowOf(viewer).peekNextStartedActivity() != null);
        // The started intent is a chooser that wraps the send intent in EXTRA_INTENT.
        Intent share = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // A content uri rather than a file path, so other apps can read the file through the
        // resolver.
        assertEquals("content", uri.getScheme());
        try (InputStream in = viewer.getContentResolver().openInputStream(uri)) {
            // Decoding proves the uri leads to a real image and not an empty file.
            assertNotNull(BitmapFactory.decodeStream(in));
        }
        // Exactly one file in the folder: the one just shared.
        assertEquals(1, new File(Environment.getExternalStorageDirectory(), "Friendship Day").list().length);
    }

    @Test
    public void saveWritesTheFileAndAnnouncesIt() {
        AssetPaths.permissionGranted = true;
        ViewImageActivity viewer = open(0);
        viewer.findViewById(R.id.imgsave).performClick();
        // Saving ends with this toast, so the test waits for it before reading the broadcast.
        Idle.until(() -> "Image saved successfully".equals(ShadowToast.getTextOfLatestToast()));
        // The first broadcast is the media scan, whose data path names the saved file; that file
        // must not be empty.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertTrue(new File(scan.getData().getPath()).length() > 0);
    }

    /**
     * Without permission, both buttons only show a toast: two toasts, no started activity and no
     * broadcast.
     */
    @Test
    public void shareAndSaveAreRefusedWithoutPermission() {
        ViewImageActivity viewer = open(0);
        viewer.findViewById(R.id.imgshare).performClick();
        assertEquals("Permission is not granted", ShadowToast.getTextOfLatestToast());
        viewer.findViewById(R.id.imgsave).performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Permission is not granted", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(viewer).getNextStartedActivity());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
    }

    @Test
    public void wallpaperIsSetOnlyAfterOk() {
        ViewImageActivity viewer = open(3);
        // Taken before the taps so its shadow can later report what was set.
        WallpaperManager wallpapers = WallpaperManager.getInstance(viewer);
        viewer.findViewById(R.id.setWallpaper).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Cancel first: the system wallpaper must stay unset.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Waits until the dialog is dismissed before checking.
        Idle.until(() -> !dialog.isShowing());
        assertNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));

        viewer.findViewById(R.id.setWallpaper).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Idle.until(() -> "Wallpaper set Successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void favouriteToggleIsKeptInTheStore() {
        ViewImageActivity viewer = open(2);
        // One tap marks the picture in the store and switches the icon; the second tap below
        // undoes both.
        viewer.findViewById(R.id.favourite).performClick();
        assertTrue(new FavouriteStore(RuntimeEnvironment.getApplication()).isFavourite(images.get(2)));
        assertTrue(favouriteIconShown(viewer));
        viewer.findViewById(R.id.favourite).performClick();
        assertFalse(new FavouriteStore(RuntimeEnvironment.getApplication()).isFavourite(images.get(2)));
        assertFalse(favouriteIconShown(viewer));
    }

    @Test
    public void openingOnAFavouriteShowsItsIcon() {
        new FavouriteStore(RuntimeEnvironment.getApplication()).addFavourite(images.get(5));
        // The icon follows the store from the moment the viewer opens, not only after a tap.
        assertTrue(favouriteIconShown(open(5)));
    }

    @Test
    public void nativeAdIsBoundAndHidesThePartsItLacks() {
        FrameLayout placeholder = open(0).findViewById(R.id.fl_adplaceholder);
        // The bound ad view is the placeholder's only child.
        assertEquals(1, placeholder.getChildCount());
        View ad = placeholder.getChildAt(0);
        // The loaded ad has a headline and an advertiser but no icon and no rating: the
        // placeholder text is hidden, the missing icon is GONE, and the missing rating is
        // INVISIBLE, so it keeps its space.
        assertEquals(View.GONE, ad.findViewById(R.id.txtplaceholder).getVisibility());
        assertEquals("Stand-in ad", ((TextView) ad.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals(View.GONE, ad.findViewById(R.id.ad_icon).getVisibility());
        assertEquals(View.INVISIBLE, ad.findViewById(R.id.ad_stars).getVisibility());
        assertEquals(View.VISIBLE, ad.findViewById(R.id.ad_advertiser).getVisibility());
    }

    @Test
    public void upAndBackCloseTheViewer() {
        ViewImageActivity viewer = open(0);
        // Up is handled, returning true, and finishes the viewer.
        assertTrue(viewer.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(viewer.isFinishing());
        ViewImageActivity other = open(1);
        // Back finishes the viewer as well.
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }
}
