package com.ralnorix.wallpaper;

import java.util.ArrayList;

/**
 * Builds fixed lists of asset URLs and holds a process-wide permission flag.
 */
public class AssetPaths {
    /**
     * Starts false. Share and save refuse to run while it is false.
     */
    public static boolean permissionGranted = false;

    private static String assetBase = "file:///android_asset/";

    /**
     * Returns 7 jpg then 39 png entries, 46 in total. Pager positions follow this order, so
     * position 7 is images/png/f1.png.
     */
    public static ArrayList<String> getImageList() {
        ArrayList<String> imagePath = new ArrayList<>();
        String image1="";
        for (int a=1; a<=7; a++) {
            image1 = "images/jpg/f"+a+".jpg";
            imagePath.add(assetBase + image1);
        }
        for (int a=1; a<=39; a++) {
            image1 = "images/png/f"+a+".png";
            imagePath.add(assetBase + image1);
        }

        return imagePath;
    }
    /**
     * Returns 47 jpg then 19 png entries, 66 in total. Position 47 is wallpaper/png/f1.png.
     */
    public static ArrayList<String> getWallpaperList() {
        ArrayList<String> imagePath = new ArrayList<>();
        String image1="";
        for (int a=1; a<=47; a++) {
            image1 = "wallpaper/jpg/f"+a+".jpg";
            imagePath.add(assetBase + image1);
        }
        for (int a=1; a<=19; a++) {
            image1 = "wallpaper/png/f"+a+".png";
            imagePath.add(assetBase + image1);
        }

        return imagePath;
    }
}
