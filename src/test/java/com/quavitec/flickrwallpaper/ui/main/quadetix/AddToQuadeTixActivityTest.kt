/*
 * Checks the share path into the dynamic wall: an image sent with ACTION_SEND opens
 * AddToQuadeTixActivity, which is cropped with the standard option and saved without a target
 * dialog. The test then reads the single Room row back off the main thread. It checks that the
 * row's file sits in the dynamic wall folder, and it decodes only the image bounds to compare the
 * saved size with the real screen size.
 */
package com.quavitec.flickrwallpaper.ui.main.quadetix

import android.Manifest
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import app.core.WallpaperUtils
import app.wallpaper.WallpaperTargetDialog
import com.quavitec.flickrwallpaper.R
import com.quavitec.flickrwallpaper.repositories.AppDB
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import testsupport.Host
import testsupport.offMain
import testsupport.waitUntil
import testsupport.writeJpeg
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AddToQuadeTixActivityTest {
    private val app = Host.boot()

    @Test
    fun sharedImageIsCroppedIntoTheDynamicWallFolderAndList() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // writeJpeg draws with a real Bitmap, which is why the class runs with NATIVE graphics
        // mode.
        val photo = writeJpeg(File(app.cacheDir, "photo.jpg"), 600, 400)
        val share = Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(photo))
            .setClassName(app, AddToQuadeTixActivity::class.java.name)
        val cropper = Host.launch<AddToQuadeTixActivity>(share).get()
        assertEquals(app.getString(R.string.menu_dynamic_wall), cropper.title)
        // The crop option gets its click listener asynchronously, so the main looper is idled
        // until a listener is attached; a click before that would reach no handler.
        waitUntil { cropper.findViewById<View>(R.id.cropStandardLinear).hasOnClickListeners() }

        cropper.findViewById<View>(R.id.cropStandardLinear).performClick() // two screens wide
        shadowOf(cropper).clickMenuItem(503) // save: no target dialog
        waitUntil { cropper.isFinishing }

        assertTrue(cropper.supportFragmentManager.fragments.none { it is WallpaperTargetDialog })
        assertEquals("Added to dynamic wallpaper", ShadowToast.getTextOfLatestToast())
        // single() fails if the save left no row or several rows. offMain is needed because Room
        // refuses queries on the main thread.
        val image = offMain { AppDB.companion.getInstance(app).quadeTixImageDao.all }.single()
        val saved = File(image.filePath)
        assertEquals(WallpaperUtils.INSTANCE.quadeTixDir, saved.parentFile)
        // The saved name keeps the source file name after a prefix ending in an underscore.
        assertTrue(saved.name.endsWith("_photo.jpg"))
        val size = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // inJustDecodeBounds fills only outWidth and outHeight, without allocating pixels.
        BitmapFactory.decodeFile(saved.path, size)
        val screen = android.graphics.Point().also { cropper.windowManager.defaultDisplay.getRealSize(it) }
        // The standard crop is two screens wide. For example, if getRealSize reports 480 x 800,
        // the file must be 960 x 800.
        assertEquals(2 * screen.x to screen.y, size.outWidth to size.outHeight)
    }
}
