package app.wallpaper2

import android.app.WallpaperManager
import android.graphics.Bitmap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
class WallpaperSetTaskTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun setsTheLockScreenTheHomeScreenOrBoth() {
        val wallpapers = shadowOf(WallpaperManager.getInstance(app))
        for ((lock, home) in listOf(true to false, false to true, true to true)) {
            val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
            assertNull(WallpaperSetTask.applier.applyWallpaper(bitmap, lock, home, WeakReference(app)))
            assertEquals("lock $lock", lock, wallpapers.getBitmap(WallpaperManager.FLAG_LOCK) === bitmap)
            assertEquals("home $home", home, wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM) === bitmap)
        }
    }
}
