/*
 * Runs when Ok is pressed in the wallpaper dialog: it closes the dialog, sets the action to wall
 * and loads the current page's image, which ends in setAsWallpaper.
 */
package com.ralnorix.wallpaper;

import android.content.DialogInterface;

class WallpaperConfirmListener implements DialogInterface.OnClickListener {
    final WallpaperClickListener owner;

    WallpaperConfirmListener(WallpaperClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Reaches the activity through the WallpaperClickListener that built the dialog.
        owner.activity.action = "wall";
        owner.activity.new ImageLoadTask().execute(owner.activity.pagerAdapter.getPath(owner.activity.pager.getCurrentItem()));
    }
}
