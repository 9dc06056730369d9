/*
 * Dialog button handler that closes the dialog without touching the current image; it is used as
 * the Cancel button of the wallpaper confirmation dialog.
 */
package com.ralnorix.wallpaper;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener{
    final WallpaperClickListener owner;

    DismissClickListener(WallpaperClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
