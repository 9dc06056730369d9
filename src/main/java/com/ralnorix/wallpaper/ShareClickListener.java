/*
 * On tap, if permission has been recorded, sets the pending action to share and starts an
 * ImageLoadTask for the current page's path; otherwise it shows a short toast.
 */
package com.ralnorix.wallpaper;

import android.view.View;
import android.widget.Toast;

class ShareClickListener implements View.OnClickListener {
    final ViewImageActivity activity;

    ShareClickListener(ViewImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(AssetPaths.permissionGranted) {
            // This field is shared with the save and wallpaper paths, and the value set last
            // before a task finishes decides what its onPostExecute does.
            activity.action = "share";
            activity.new ImageLoadTask().execute(activity.pagerAdapter.getPath(activity.pager.getCurrentItem()));
        }else {
            Toast.makeText(activity.getApplicationContext(), "Permission is not granted", Toast.LENGTH_SHORT).show();
        }
    }
}
