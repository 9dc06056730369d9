package com.ralnorix.wallpaper;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * onResourceReady stores the loaded bitmap in the task for onPostExecute. On onLoadFailed the
 * field stays null, so no action runs.
 */
class BitmapLoadListener implements RequestListener<Bitmap> {
    final ViewImageActivity.ImageLoadTask task;

    BitmapLoadListener(ViewImageActivity.ImageLoadTask task) {
        this.task = task;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        task.bitmap = resource;
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        return false;
    }
}
