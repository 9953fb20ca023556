package com.quavitec.flickrwallpaper.ui.cropper

import android.app.WallpaperManager
import android.content.Intent
import android.graphics.Point
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.wallpaper.WallpaperTargetDialog
import com.quavitec.flickrwallpaper.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import testsupport.allowRequestedPermissions
import testsupport.Host
import testsupport.waitUntil
import testsupport.writeJpeg
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageCropperActivityTest {
    private val app = Host.boot()

    @Test
    fun useAsAsksForStorageThenSetsTheRotatedFreeCropOnTheLockScreenOnly() {
        val photo = writeJpeg(File(app.cacheDir, "photo.jpg"), 600, 400)
        // another app's "Use as", the user picking this app's "Set wallpaper"
        val useAs = Intent(Intent.ACTION_ATTACH_DATA).setDataAndType(Uri.fromFile(photo), "image/*")
            .setClassName(app, ImageCropperActivity::class.java.name)
        val cropper = Host.launch<ImageCropperActivity>(useAs).get()

        val request = shadowOf(cropper).lastRequestedPermission
        assertEquals(131, request.requestCode)
        cropper.allowRequestedPermissions()
        waitUntil { cropper.findViewById<View>(R.id.cropFreeLinear).hasOnClickListeners() }

        cropper.findViewById<View>(R.id.cropWiderLinear).performClick() // a tab before the first save
        cropper.findViewById<View>(R.id.cropFreeLinear).performClick()
        assertEquals(ContextCompat.getColor(app, R.color.colorAccent), cropper.findViewById<TextView>(R.id.txtFree).currentTextColor)
        assertEquals(ContextCompat.getColor(app, android.R.color.white), cropper.findViewById<TextView>(R.id.txtWider).currentTextColor)
        shadowOf(cropper).clickMenuItem(501) // rotate right: 400 x 600
        shadowOf(cropper).clickMenuItem(503) // save
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val dialog = cropper.supportFragmentManager.fragments.filterIsInstance<WallpaperTargetDialog>().single()
        dialog.requireDialog().findViewById<Button>(R.id.btnSetOnLockScreen).performClick()
        waitUntil { cropper.isFinishing }

        val wallpapers = shadowOf(WallpaperManager.getInstance(app))
        val lock = wallpapers.getBitmap(WallpaperManager.FLAG_LOCK)!!
        val screen = Point().also { cropper.windowManager.defaultDisplay.getRealSize(it) }
        assertEquals(400 * screen.y / 600 to screen.y, lock.width to lock.height) // the free crop at screen height
        assertNull(wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM))
        assertEquals("Wallpaper has been changed successfully", ShadowToast.getTextOfLatestToast())
    }
}
