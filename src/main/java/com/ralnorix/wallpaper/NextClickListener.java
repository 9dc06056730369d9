/*
 * Moves the pager one page forward when the Next icon is tapped.
 */
package com.ralnorix.wallpaper;

import android.view.View;

class NextClickListener implements View.OnClickListener {
    final ViewImageActivity activity;

    NextClickListener(ViewImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Reads the index from the pager itself, so it stays in step with swipes as well as taps.
        int currentPage = activity.pager.getCurrentItem();
        if(activity.imageList.size() > currentPage) activity.pager.setCurrentItem(currentPage + 1);
    }
}
