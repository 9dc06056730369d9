/*
 * Toggles whether the image on the pager's current page is a favourite, swapping the button icon
 * and updating the FavouriteStore to match.
 */
package com.ralnorix.wallpaper;

import android.view.View;

import com.ralnorix.day.images.R;

class FavouriteClickListener implements View.OnClickListener {
    final ViewImageActivity activity;

    FavouriteClickListener(ViewImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String path = activity.pagerAdapter.getPath(activity.pager.getCurrentItem());
        // The icon changes first to the new state: a path that was a favourite gets the
        // unfavourite drawable and is removed, otherwise it gets favorite and is added.
        if(activity.favourites.isFavourite(path)){
            activity.favouriteButton.setImageResource(R.drawable.unfavourite);
            activity.favourites.removeFavourite(path);
        }else{
            activity.favouriteButton.setImageResource(R.drawable.favorite);
            activity.favourites.addFavourite(path);
        }
    }
}
