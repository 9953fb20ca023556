/*
 * Tests the cropper when another app hands it an image through an ATTACH_DATA "Use as" intent. The
 * cropper first requests storage permission; after it is granted, the crop tabs get click
 * listeners. Menu ids 501 and 503 rotate and save, and the saved crop goes through
 * WallpaperTargetDialog to the lock or home screen. Native graphics mode lets the tests read real
 * pixels from the stored wallpaper. KeptWallpapers makes the shadow keep a copy of each bitmap
 * because the app recycles its own after setting it.
 */
package com.quavitec.flickrwallpaper.ui.cropper

import android.app.WallpaperManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.wallpaper.WallpaperTargetDialog
import com.quavitec.flickrwallpaper.R
import com.theartofdev.edmodo.cropper.CropImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWallpaperManager
import testsupport.allowRequestedPermissions
import testsupport.Host
import testsupport.idle
import testsupport.waitUntil
import testsupport.writeJpeg
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageCropperActivityTest {
    /**
     * Boots the test application, which provides the cache directory and the context used below.
     */
    private val app = Host.boot()

    @Test
    fun useAsAsksForStorageThenSetsTheRotatedFreeCropOnTheLockScreenOnly() {
        val photo = writeJpeg(File(app.cacheDir, "photo.jpg"), 600, 400)
        // another app's "Use as", the user picking this app's "Set wallpaper"
        val useAs = Intent(Intent.ACTION_ATTACH_DATA).setDataAndType(Uri.fromFile(photo), "image/*")
            .setClassName(app, ImageCropperActivity::class.java.name)
        val cropper = Host.launch<ImageCropperActivity>(useAs).get()

        val request = shadowOf(cropper).lastRequestedPermission
        // The cropper asks for storage with request code 131 before showing the photo.
        assertEquals(131, request.requestCode)
        cropper.allowRequestedPermissions()
        // Tabs get click listeners only once loading finishes after the grant, so this wait marks
        // the cropper as ready.
        waitUntil { cropper.findViewById<View>(R.id.cropFreeLinear).hasOnClickListeners() }

        // Choosing another tab first shows that picking Free moves the accent colour to Free and
        // resets Wider to white.
        cropper.findViewById<View>(R.id.cropWiderLinear).performClick() // a tab before the first save
        cropper.findViewById<View>(R.id.cropFreeLinear).performClick()
        assertEquals(ContextCompat.getColor(app, R.color.colorAccent), cropper.findViewById<TextView>(R.id.txtFree).currentTextColor)
        assertEquals(ContextCompat.getColor(app, android.R.color.white), cropper.findViewById<TextView>(R.id.txtWider).currentTextColor)
        shadowOf(cropper).clickMenuItem(501) // rotate right: 400 x 600
        shadowOf(cropper).clickMenuItem(503) // save
        // Idling lets the dialog fragment be added before it is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val dialog = cropper.supportFragmentManager.fragments.filterIsInstance<WallpaperTargetDialog>().single()
        dialog.requireDialog().findViewById<Button>(R.id.btnSetOnLockScreen).performClick()
        waitUntil { cropper.isFinishing }

        val wallpapers = shadowOf(WallpaperManager.getInstance(app))
        val lock = wallpapers.getBitmap(WallpaperManager.FLAG_LOCK)!!
        val screen = Point().also { cropper.windowManager.defaultDisplay.getRealSize(it) }
        // With a 1920 px tall screen, the rotated 400 x 600 crop becomes 400 * 1920 / 600 = 1280
        // wide and 1920 high.
        assertEquals(400 * screen.y / 600 to screen.y, lock.width to lock.height) // the free crop at screen height
        // Choosing the lock screen must leave the home wallpaper unset.
        assertNull(wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM))
        assertEquals("Wallpaper has been changed successfully", ShadowToast.getTextOfLatestToast())
    }

    @Test
    @Config(shadows = [KeptWallpapers::class])
    fun useAsSetsThePartOfThePhotoTheUserDragsTheCropRectTo() {
        // 600 x 400, quadrants of 300 x 200: red, green above blue, yellow
        val colours = intArrayOf(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW)
        // The index picks the column as x / 300 and the row as y / 200; for pixel (450, 250), 1 +
        // 1 * 2 = 3 gives yellow.
        val pixels = IntArray(600 * 400) { colours[it % 600 / 300 + it / 600 / 200 * 2] }
        val photo = File(app.cacheDir, "quadrants.png")
        // PNG is lossless, so each quadrant keeps one exact colour that the pixel checks can
        // match.
        photo.outputStream().use { Bitmap.createBitmap(pixels, 600, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val screen = Point().also { app.getSystemService(WindowManager::class.java).defaultDisplay.getRealSize(it) }

        // Free: the top-left corner dragged in to the centre leaves the yellow quadrant, 300 x 200
        val free = setOnHome(photo, R.id.cropFreeLinear, 0f, 0f, 300f, 200f)
        // The 300 x 200 yellow quadrant is scaled to screen height, so its width is 300 * height /
        // 200.
        assertEquals(300 * screen.y / 200 to screen.y, free.width to free.height)
        // Every pixel of the result must be yellow, so no part of another quadrant may enter the
        // crop.
        assertEquals(setOf(Color.YELLOW), IntArray(free.width * free.height).also { free.getPixels(it, 0, free.width, 0, 0, free.width, free.height) }.toSet())

        // Fixed (one screen's ratio, centred across both halves): moved to the left side it takes red above blue
        val fixed = setOnHome(photo, R.id.cropFixedLinear, 300f, 200f, 0f, 200f)
        // The fixed crop comes out at exactly one screen's size.
        assertEquals(screen.x to screen.y, fixed.width to fixed.height)
        val corners = listOf(0 to 0, screen.x - 1 to 0, 0 to screen.y - 1, screen.x - 1 to screen.y - 1)
        // After the drag to the left edge, the top corners must be red and the bottom corners
        // blue.
        assertEquals(listOf(Color.RED, Color.RED, Color.BLUE, Color.BLUE), corners.map { (x, y) -> fixed.getPixel(x, y) })
    }

    /** Opens the cropper with "Use as" on [photo], picks [tab], drags one finger between two image points, sets it on Home. */
    private fun setOnHome(photo: File, tab: Int, fromX: Float, fromY: Float, toX: Float, toY: Float): Bitmap {
        val useAs = Intent(Intent.ACTION_ATTACH_DATA).setDataAndType(Uri.fromFile(photo), "image/*")
            .setClassName(app, ImageCropperActivity::class.java.name)
        val cropper = Host.launch<ImageCropperActivity>(useAs).get()
        // A second launch in the same test may find the permission already granted and not ask
        // again.
        if (shadowOf(cropper).lastRequestedPermission != null) cropper.allowRequestedPermissions()
        waitUntil { cropper.findViewById<View>(tab).hasOnClickListeners() }
        cropper.findViewById<View>(tab).performClick()

        // The image is drawn scaled to fit and centred, as the user sees it
        val view = cropper.findViewById<CropImageView>(R.id.cropImageView)
        // The fit scale is the smaller of the two ratios; for a 1080 x 1920 view, 1080 / 600 = 1.8
        // wins over 4.8.
        val scale = minOf(view.width / 600f, view.height / 400f)
        // Image points become view points by scaling and adding the centring margin; at scale 1.8
        // in that view the top margin is (1920 - 720) / 2 = 600.
        fun touch(action: Int, x: Float, y: Float) = view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
            (view.width - 600 * scale) / 2 + x * scale, (view.height - 400 * scale) / 2 + y * scale, 0))
        touch(MotionEvent.ACTION_DOWN, fromX, fromY)
        touch(MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2)
        touch(MotionEvent.ACTION_MOVE, toX, toY)
        touch(MotionEvent.ACTION_UP, toX, toY)

        shadowOf(cropper).clickMenuItem(503) // save
        idle()
        val dialog = cropper.supportFragmentManager.fragments.filterIsInstance<WallpaperTargetDialog>().single()
        dialog.requireDialog().findViewById<Button>(R.id.btnSetOnHomeScreen).performClick()
        waitUntil { cropper.isFinishing }
        // Choosing Home must leave the lock wallpaper unset; only the system bitmap is returned.
        assertNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_LOCK))
        return shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM)!!
    }
}

/** The platform stores a copy of the wallpaper it is given (the app then recycles its bitmap); Robolectric's shadow keeps the bitmap itself. */
@Implements(WallpaperManager::class)
class KeptWallpapers : ShadowWallpaperManager() {
    @Implementation
    override fun setBitmap(image: Bitmap, visibleCropHint: Rect?, allowBackup: Boolean, which: Int): Int =
        super.setBitmap(image.copy(Bitmap.Config.ARGB_8888, false), visibleCropHint, allowBackup, which)
}
