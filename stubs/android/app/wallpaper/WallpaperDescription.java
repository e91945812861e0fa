/*
 * Stand-in for the host: Robolectric 4.18.1's WallpaperManager shadow names this API 36 class,
 * which android-all 15 lacks. Only tests load it.
 */
package android.app.wallpaper;

public final class WallpaperDescription {}
