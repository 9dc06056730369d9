/*
 * Button handler that swaps the main grid to the fixed list it was given when MainActivity wired
 * the button.
 */
package com.ralnorix.wallpaper;

import android.view.View;

import java.util.ArrayList;

class ListClickListener implements View.OnClickListener {
    final MainActivity activity;
    final ArrayList<String> list;

    ListClickListener(MainActivity activity, ArrayList<String> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onClick(View v) {
        activity.showList(list);
    }
}
