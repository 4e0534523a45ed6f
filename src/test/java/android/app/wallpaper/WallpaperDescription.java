// Stand-in for the Android 16 class that Robolectric 4.18.1's ShadowWallpaperManager names in a
// method signature: without it WallpaperManager cannot load under SDK 35 (tests only).
package android.app.wallpaper;

public final class WallpaperDescription {
}
