/*
 * Refreshes ViewImageActivity's favourite icon whenever a new page is selected, whether by a swipe
 * or by the previous and next buttons; scroll progress and scroll state changes are ignored.
 */
package com.ralnorix.wallpaper;

import androidx.viewpager.widget.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final ViewImageActivity activity;

    PageChangeListener(ViewImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        activity.updateFavouriteIcon();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
