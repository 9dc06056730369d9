/*
 * RecyclerView decoration that gives every item the same spacing on all four sides, so two
 * neighbouring items end up two spacings apart.
 */
package com.ralnorix.wallpaper;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    /**
     * spacing is in pixels, since RecyclerView applies item offsets in pixels.
     */
    public SpaceItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect rect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        rect.left = spacing;
        rect.right = spacing;
        rect.bottom = spacing;
        rect.top = spacing;
    }
}
