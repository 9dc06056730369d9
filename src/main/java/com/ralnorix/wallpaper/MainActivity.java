/*
 * onCreate builds the grid and its ad, shows the pictures first, and wires three buttons: two
 * switch the grid between the picture and wallpaper lists, and one opens favourites. It then
 * records in AssetPaths.permissionGranted whether storage writes are allowed, asking the user when
 * they are not. The answer arrives later in onRequestPermissionsResult, which overwrites the flag.
 */
package com.ralnorix.wallpaper;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ralnorix.day.images.R;

import java.util.ArrayList;

/**
 * The main screen: the pictures or the wallpapers as a grid, and the way to the favourites. It asks
 * for the storage permission that share and save need.
 */
public class MainActivity extends ImageGridActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setUpGrid(new MainAdListener(this));
        ArrayList<String> images = AssetPaths.getImageList();
        showList(images);
        // The Images button keeps the same list object that was shown first, so switching back
        // reuses it.
        findViewById(R.id.btnImages).setOnClickListener(new ListClickListener(this, images));
        findViewById(R.id.btnWallpapers).setOnClickListener(new ListClickListener(this, AssetPaths.getWallpaperList()));
        findViewById(R.id.btnFavourites).setOnClickListener(new FavouritesClickListener(this));

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            AssetPaths.permissionGranted = true;
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result, as when the request is cancelled, counts as a refusal.
        AssetPaths.permissionGranted = grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }
}
