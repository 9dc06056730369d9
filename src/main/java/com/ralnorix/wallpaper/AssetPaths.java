package com.ralnorix.wallpaper;

import java.util.ArrayList;

public class AssetPaths {
    /**
     * Static flag that the save and share click listeners check before loading an image; it starts
     * false.
     */
    public static boolean permissionGranted = false;

    private static String assetBase = "file:///android_asset/";

    public static ArrayList<String> getImageList() {
        ArrayList<String> imagePath = new ArrayList<>();
        for (int a=1; a<=7; a++) {
            imagePath.add(assetBase + "images/jpg/f"+a+".jpg");
        }
        for (int a=1; a<=39; a++) {
            imagePath.add(assetBase + "images/png/f"+a+".png");
        }

        return imagePath;
    }
    public static ArrayList<String> getWallpaperList() {
        ArrayList<String> imagePath = new ArrayList<>();
        // Gives 66 paths: 47 JPEG paths, then 19 PNG paths.
        for (int a=1; a<=47; a++) {
            imagePath.add(assetBase + "wallpaper/jpg/f"+a+".jpg");
        }
        for (int a=1; a<=19; a++) {
            imagePath.add(assetBase + "wallpaper/png/f"+a+".png");
        }

        return imagePath;
    }
}
