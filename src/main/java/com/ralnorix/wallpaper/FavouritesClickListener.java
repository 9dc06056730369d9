/*
 * Button handler on the main screen that starts FavouriteActivity, using the held activity as the
 * context for the intent.
 */
package com.ralnorix.wallpaper;

import android.content.Intent;
import android.view.View;

class FavouritesClickListener implements View.OnClickListener {
    final MainActivity activity;

    FavouritesClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, FavouriteActivity.class));
    }
}
