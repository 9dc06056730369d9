/*
 * Tap handler for one grid cell; it fixes the list and position at bind time and hands both to
 * openPicture, which puts the ad before the viewer.
 */
package com.ralnorix.wallpaper;

import android.view.View;

import java.util.ArrayList;

class PictureClickListener implements View.OnClickListener {
    final ImageGridActivity activity;
    final ArrayList<String> list;
    final int position;

    PictureClickListener(ImageGridActivity activity, ArrayList<String> list, int position) {
        this.activity = activity;
        this.list = list;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        activity.openPicture(list, position);
    }
}
