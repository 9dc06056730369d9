/*
 * Moves the pager one page back when the Previous icon is tapped.
 */
package com.ralnorix.wallpaper;

import android.view.View;

class PreviousClickListener implements View.OnClickListener {
    final ViewImageActivity activity;

    PreviousClickListener(ViewImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int currentPage = activity.pager.getCurrentItem();
        // Guarded so that page 0 stays where it is instead of asking for index -1.
        if(currentPage > 0) activity.pager.setCurrentItem(currentPage - 1);
    }
}
