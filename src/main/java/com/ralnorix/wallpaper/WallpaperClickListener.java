/*
 * Asks for confirmation before setting the current image as the wallpaper, using a dialog whose Ok
 * button hands off to WallpaperConfirmListener and whose Cancel button only dismisses it.
 */
package com.ralnorix.wallpaper;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

class WallpaperClickListener implements View.OnClickListener {
    final ViewImageActivity activity;

    WallpaperClickListener(ViewImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);

        // Not cancelable, so back or a tap outside cannot close it; one of the two buttons has to
        // be chosen.
        alertDialog.setCancelable(false);
        alertDialog.setTitle("Set Wallpaper");
        alertDialog.setMessage("Are you sure to set the image as a wallpaper?");

        alertDialog.setPositiveButton("Ok", new WallpaperConfirmListener(this));

        alertDialog.setNegativeButton("Cancel ", new DismissClickListener(this));
        alertDialog.create().show();
    }
}
