/*
 * Drives the dynamic-wall viewer from the main screen's grid. tapImage lays the grid out, taps a
 * row, and launches the activity that the fragment requested for a result; it then waits until the
 * pager holds every image. The first test walks the viewer's menu items in turn (set, set through
 * another app, share, delete) and ends with back, which hands the current page position to the
 * caller. The second test deletes the only image and checks that the viewer finishes, that the row
 * and file are removed, and that the scheduled change work ends up cancelled.
 */
package com.quavitec.flickrwallpaper.ui.main.quadetix.viewer

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.core.Preferences
import com.quavitec.flickrwallpaper.R
import com.quavitec.flickrwallpaper.repositories.AppDB
import com.quavitec.flickrwallpaper.ui.cropper.ImageCropperActivity
import com.quavitec.flickrwallpaper.ui.main.MainNavActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testsupport.Host
import testsupport.offMain
import testsupport.openDynamicWall
import testsupport.seedDynamicWall
import testsupport.waitUntil
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QuadeTixViewerActivityTest {
    private val app = Host.boot()

    init {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    private fun MainNavActivity.grid(count: Int) =
        findViewById<RecyclerView>(R.id.recyclerViewCommon).also { grid -> waitUntil { grid.adapter?.itemCount == count } }

    /** Taps the grid's image at [position] and starts the viewer the way the fragment asked. */
    private fun tapImage(main: MainNavActivity, count: Int, position: Int): QuadeTixViewerActivity {
        val grid = main.grid(count)
        // Robolectric lays out no views by itself. Without this measure and layout at 320 x 470,
        // findViewHolderForAdapterPosition would find no holder to tap.
        grid.measure(0, 0)
        grid.layout(0, 0, 320, 470)
        grid.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.rowImageView).performClick()
        // The tap only records an intent for a result; the test starts the viewer from that
        // recorded intent.
        val viewer = Host.launch<QuadeTixViewerActivity>(shadowOf(main).nextStartedActivityForResult.intent).get()
        waitUntil { viewer.pager().adapter?.count == count }
        return viewer
    }

    private fun QuadeTixViewerActivity.pager() = findViewById<ViewPager>(R.id.viewPager)

    /** What the app that receives [uri] reads. */
    private fun read(uri: Uri) = app.contentResolver.openInputStream(uri)!!.use { it.readBytes() }

    private fun rows() = offMain { AppDB.companion.getInstance(app).quadeTixImageDao.all }

    @Test
    fun opensAtTheTappedImageSetsSharesDeletesAndReturnsItsPosition() {
        val images = seedDynamicWall(app, 3)
        val viewer = tapImage(openDynamicWall(), 3, 1)
        // Tapping position 1 of 3 must open the pager on that same page.
        assertEquals(1, viewer.pager().currentItem)

        shadowOf(viewer).clickMenuItem(13) // Set as wallpaper: the cropper
        val set = shadowOf(viewer).nextStartedActivity
        assertEquals(ImageCropperActivity::class.java.name, set.component?.className)
        // The cropper receives ACTION_ATTACH_DATA with a file Uri for the current page's image,
        // images[1].
        assertEquals(Intent.ACTION_ATTACH_DATA to Uri.fromFile(File(images[1].filePath)), set.action to set.data)
        Preferences.instance.setBoolean("set_wallpaper_via_other_app", true)
        shadowOf(viewer).clickMenuItem(13) // ... or other apps
        // With the preference set, the same item goes through a chooser, so the real target intent
        // is read from its EXTRA_INTENT.
        val attach = shadowOf(viewer).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.action)
        // Reading through the content resolver shows that the Uri handed out opens for a receiving
        // app and yields the file's exact bytes.
        assertArrayEquals(File(images[1].filePath).readBytes(), read(attach.data!!))

        shadowOf(viewer).clickMenuItem(12) // Share
        val send = shadowOf(viewer).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertArrayEquals(File(images[1].filePath).readBytes(), read(send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!))

        shadowOf(viewer).clickMenuItem(11) // Delete
        // Deletion finishes asynchronously, so the test waits both for the pager count to drop
        // from 3 to 2 and for the file to disappear.
        waitUntil { viewer.pager().adapter?.count == 2 && !File(images[1].filePath).exists() }
        // The rows that remain keep their order, with the middle one removed.
        assertEquals(listOf(images[0], images[2]), rows())

        // After the delete, the test moves the pager to page 0, so the result must carry 0 rather
        // than the tapped position 1.
        viewer.pager().currentItem = 0
        viewer.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(viewer).resultCode)
        assertEquals(0, shadowOf(viewer).resultIntent.getIntExtra("position", -1))
    }

    @Test
    fun deletingTheLastImageEndsTheWall() {
        // This makes the cancelled state checked at the end come only from the delete, not from
        // the work finishing.
        Preferences.instance.setBoolean("requiresCharging", true) // the work stays enqueued
        val image = seedDynamicWall(app, 1).single()
        val main = openDynamicWall()
        main.grid(1)
        shadowOf(main).clickMenuItem(141) // Start
        val viewer = tapImage(main, 1, 0)

        shadowOf(viewer).clickMenuItem(11) // Delete
        // isFinishing is checked straight after the click, before the rows are gone: the viewer
        // closes as soon as its last image is deleted.
        assertTrue(viewer.isFinishing)
        waitUntil { rows().isEmpty() && !File(image.filePath).exists() }
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("QuadeTixChangeWork")
        // The future is read again on each poll, because the cancellation reaches the work
        // database on WorkManager's own executor.
        waitUntil { work.get().single().state == WorkInfo.State.CANCELLED }
    }
}
