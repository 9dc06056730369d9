package com.ralnorix.wallpaper;

import android.graphics.Bitmap;

import b.a.a.c.a_2;
import b.a.a.c.b.z;
import b.a.a.g.a.h;
import b.a.a.g.f;

/**
 * The first a stores the loaded bitmap in the task for onPostExecute. On the error overload the
 * field stays null, so no action runs.
 */
class BitmapLoadListener implements f<Bitmap> {
    final ViewImageActivity.ImageLoadTask task;

    BitmapLoadListener(ViewImageActivity.ImageLoadTask task) {
        this.task = task;
    }

    @Override
    public boolean a(Bitmap resource, Object model, h<Bitmap> target, a_2 dataSource, boolean isFirstResource) {
        task.bitmap = resource;
        return false;
    }

    @Override
    public boolean a(z e, Object model, h<Bitmap> target, boolean isFirstResource) {
        return false;
    }
}
