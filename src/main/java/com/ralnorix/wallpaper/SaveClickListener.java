/*
 * On tap, if permission has been recorded, sets the pending action to save and starts an
 * ImageLoadTask for the current page's path; otherwise it shows a short toast.
 */
package com.ralnorix.wallpaper;

import android.view.View;
import android.widget.Toast;

class SaveClickListener implements View.OnClickListener {
    final ViewImageActivity activity;

    SaveClickListener(ViewImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(AssetPaths.permissionGranted) {
            // The task's onPostExecute reads this shared field to decide to call saveBitmap.
            activity.action = "save";
            activity.new ImageLoadTask().execute(activity.pagerAdapter.getPath(activity.pager.getCurrentItem()));
        }else {
            Toast.makeText(activity.getApplicationContext(), "Permission is not granted", Toast.LENGTH_SHORT).show();
        }
    }
}
