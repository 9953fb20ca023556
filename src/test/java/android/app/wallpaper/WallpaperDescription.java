/*
 * Host stand-in for android.app.wallpaper.WallpaperDescription (API 36). Robolectric 4.18.1's
 * ShadowWallpaperManager names it in its method signatures, so on SDK 35, whose android-all lacks
 * it, WallpaperManager fails to load (NoClassDefFoundError; robolectric/robolectric#11520). A
 * Gradle build finds it in the compile SDK's android.jar; this empty class plays that part here.
 */
package android.app.wallpaper;

public final class WallpaperDescription {
}
