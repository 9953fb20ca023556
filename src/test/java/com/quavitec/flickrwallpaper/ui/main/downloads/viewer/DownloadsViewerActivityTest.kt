/*
 * Tests the downloads viewer opened from a row of the Downloads screen over files that
 * `downloaded(n)` creates. The viewer must start on the tapped image and draw it. Share, set
 * wallpaper and add to dynamic wall must all use the file shown. Delete removes the file and its
 * MediaStore row and shrinks the pager. Going back scrolls the grid to the image last viewed.
 * `open` waits until the pager holds one page per downloaded image, so the tests never act on a
 * partly filled pager.
 */
package com.quavitec.flickrwallpaper.ui.main.downloads.viewer

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.provider.MediaStore
import androidx.recyclerview.widget.RecyclerView
import app.downloads.DownloadsFragment
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.quavitec.flickrwallpaper.R
import com.quavitec.flickrwallpaper.ui.cropper.ImageCropperActivity
import com.quavitec.flickrwallpaper.ui.main.quadetix.AddToQuadeTixActivity
import com.quavitec.flickrwallpaper.ui.viewer.ExtendedViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.MainScreen
import testsupport.Started
import testsupport.downloaded
import testsupport.openDownloads
import testsupport.passTime
import testsupport.tapMenuItem
import testsupport.waitUntil
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DownloadsViewerActivityTest {
    private val screen = MainScreen()

    /** Opens the viewer on row [position] of the Downloads screen, once its pages are there. */
    private fun open(downloads: DownloadsFragment, position: Int): Started<DownloadsViewerActivity> {
        screen.tapRow(downloads, position)
        // Started wraps the viewer that the tap launched from the main activity.
        return Started<DownloadsViewerActivity>(screen.activity).also { viewer ->
            waitUntil { viewer.activity.findViewById<ExtendedViewPager>(R.id.viewPager)!!.adapter!!.count == downloads.downloadedImages.size }
        }
    }

    @Test
    fun pagesFromTheTappedImageSharesSetsAddsDeletesAndBackScrollsTheGrid() {
        val files = downloaded(24)
        val downloads = screen.openDownloads(24)
        val viewer = open(downloads, 1)
        val activity = viewer.activity
        val pager = activity.findViewById<ExtendedViewPager>(R.id.viewPager)!!
        assertEquals(1, pager.currentItem)
        // the page shows the image once the screen draws it
        val root = activity.window.decorView
        val image = pager.getChildAt(0).findViewById<SubsamplingScaleImageView>(R.id.subSamplingScaleImageView)
        // Draws the whole window into a throwaway bitmap on each try until the page's image
        // reports that it has loaded.
        waitUntil { root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))); image.isImageLoaded }
        // The downloaded test images have a source width of 160 px.
        assertEquals(160, image.sWidth)

        val last = files.size - 1
        pager.setCurrentItem(last, false)
        // The shown file is resolved from the row's URI string, so the checks follow the grid's
        // own data.
        val shown = File(Uri.parse(downloads.downloadedImages[last].filePathUriString).path!!)
        activity.tapMenuItem(R.string.action_share)
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(shown.name, share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.lastPathSegment)
        activity.tapMenuItem(R.string.action_set_wallpaper)
        activity.tapMenuItem(R.string.action_add_to_dynamic_wall)
        // The two started activities are compared as a set, so their launch order does not matter.
        val opened = listOf(shadowOf(activity).nextStartedActivity, shadowOf(activity).nextStartedActivity)
        assertEquals(setOf(ImageCropperActivity::class.java.name, AddToQuadeTixActivity::class.java.name), opened.map { it.component!!.className }.toSet())
        opened.forEach { assertEquals(Uri.fromFile(shown), it.data) }

        activity.tapMenuItem(R.string.action_delete)
        // With 24 images, deleting the last leaves 23 pages, which equals `last`.
        waitUntil { pager.adapter!!.count == last }
        assertFalse(shown.exists())
        // Queries MediaStore for a row whose _data column equals the deleted path; none must
        // remain.
        val entry = screen.app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, "_data=?", arrayOf(shown.path), null)!!
        assertEquals(0, entry.use { it.count })

        val list = downloads.requireView().findViewById<RecyclerView>(R.id.recyclerViewCommon)
        // Row 22 is now the grid's last row and is not laid out while the viewer covers the grid.
        assertNull(list.findViewHolderForAdapterPosition(last - 1))
        viewer.back()
        // After back and two seconds, the grid has scrolled so the row is laid out.
        passTime(2000)
        assertNotNull(list.findViewHolderForAdapterPosition(last - 1))
    }

    @Test
    fun deletingTheLastImageClosesTheViewer() {
        downloaded(1)
        val viewer = open(screen.openDownloads(1), 0).activity
        viewer.tapMenuItem(R.string.action_delete)
        // Deleting the only image finishes the viewer at once, without a wait.
        assertTrue(viewer.isFinishing)
    }
}
