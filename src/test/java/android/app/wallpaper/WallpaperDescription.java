// Robolectric 4.18.1's WallpaperManager shadow refers to this class, which android-all 15 lacks.
// Empty, in test scope only.
package android.app.wallpaper;

/**
 * Must stay in package android.app.wallpaper, where the shadow looks for it.
 */
public class WallpaperDescription {
}
