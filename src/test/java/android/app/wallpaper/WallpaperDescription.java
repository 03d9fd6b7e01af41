package android.app.wallpaper;

/**
 * Robolectric 4.18.1's WallpaperManager shadow names this Android 16 class in its methods, and the
 * SDK 35 jar lacks it, so WallpaperManager cannot load in tests without this empty stand-in.
 */
public class WallpaperDescription {
}
