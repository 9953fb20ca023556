/*
 * Tests the photo viewer opened from a PhotoListFragment grid on the main screen. The grid's
 * photos and the viewer's photos must line up by index, so that the tapped row, the pager swipes
 * and the back step all refer to the same photo. The owner credit, the views or likes text, the
 * info panel and the system bars are checked as the user sees them, and back must scroll the grid
 * to the last photo viewed. A separate test presses up before any photos have loaded.
 */
package com.quavitec.flickrwallpaper.ui.viewer

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.Preferences
import app.ui.gallery.PhotoListFragment
import com.ortiz.touchview.TouchImageView
import com.quavitec.flickrwallpaper.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.Host
import testsupport.MainScreen
import testsupport.Started
import testsupport.idle
import testsupport.loaded
import testsupport.passTime
import testsupport.waitUntil

@RunWith(RobolectricTestRunner::class)
class ImageViewerActivityTest {
    private val screen = MainScreen()

    @Test
    fun opensAtTheTappedPhotoWithInfoAndBarsFollowsSwipesAndBackScrollsTheGridToIt() {
        screen.open(R.id.nav_recent)
        val grid = screen.shown<PhotoListFragment> { it.loaded() }
        screen.tapRow(grid, 2)
        val viewer = Started<ImageViewerActivity>(screen.activity)
        val activity = viewer.activity
        val pager = activity.findViewById<ExtendedViewPager>(R.id.viewPager)!!
        waitUntil { activity.photos.isNotEmpty() }
        // The pager opens on the page whose photo id matches grid row 2.
        assertEquals(grid.photos[2]!!.id, activity.photos[pager.currentItem].id)
        // the pages show the images the API serves (160 x 120); Picasso delivers in timed batches
        fun images() = (0 until pager.childCount).map { pager.getChildAt(it).findViewById<TouchImageView>(R.id.row_touch_image_view) }
        // passTime runs inside the condition, so each poll moves time on and lets the next
        // delivery batch arrive.
        waitUntil { passTime(100); images().all { it.drawable?.intrinsicWidth == 160 } }

        val info = activity.findViewById<View>(R.id.relativeInfo)!!
        val owner = activity.findViewById<TextView>(R.id.txtOwnerName)!!
        activity.findViewById<View>(R.id.fabInfo)!!.performClick()
        assertEquals(View.VISIBLE, info.visibility)
        // The Flickr credit uses ownerName; the Unsplash test below credits user.name instead.
        assertEquals("Photo by ${grid.photos[2]!!.ownerName} on Flickr", owner.text.toString())
        assertEquals(activity.getString(R.string.views, grid.photos[2]!!.views), activity.findViewById<TextView>(R.id.txtViews)!!.text)
        activity.findViewById<View>(R.id.fabInfo)!!.performClick()
        // Time is passed before the check so that the second tap's hiding of the panel has
        // completed.
        passTime(1000)
        assertEquals(View.INVISIBLE, info.visibility)

        // the bars hid 600 ms after opening; a tap on the photo brings them back
        val decor = activity.window.decorView
        // The mask isolates the fullscreen bit, because other system UI flags may be set at the
        // same time.
        assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN, decor.systemUiVisibility and View.SYSTEM_UI_FLAG_FULLSCREEN)
        images()[0].performClick()
        assertEquals(0, decor.systemUiVisibility and View.SYSTEM_UI_FLAG_FULLSCREEN)

        val last = grid.photos.size - 1
        // With smoothScroll false the pager jumps straight to the last page. idle then lets the
        // page change update photoId and the credit.
        pager.setCurrentItem(last, false)
        idle()
        assertEquals(grid.photos[last]!!.id, activity.photoId)
        assertEquals("Photo by ${grid.photos[last]!!.ownerName} on Flickr", owner.text.toString())

        val list = grid.requireView().findViewById<RecyclerView>(R.id.recyclerViewCommon)
        // Before back, the last row has no view holder because it is off screen. After back and
        // two seconds it has one, which shows the grid scrolled to it.
        assertNull(list.findViewHolderForAdapterPosition(last))
        viewer.back()
        passTime(2000)
        assertNotNull(list.findViewHolderForAdapterPosition(last))
    }

    @Test
    fun upBeforeThePhotosHaveLoadedClosesTheViewer() {
        // An id that matches no photo leaves photos empty, which is the state in which up must
        // still close the viewer.
        val activity = Host.launch<ImageViewerActivity>(Intent(screen.app, ImageViewerActivity::class.java).putExtra("intent_photo_id", "none")).get()
        assertTrue(activity.photos.isEmpty())
        shadowOf(activity).clickMenuItem(android.R.id.home)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun unsplashPhotosAreCreditedToTheirPhotographerWithTheirLikes() {
        // An accessKey is stored before the Unsplash section is opened from the drawer.
        Preferences.instance.setString("accessKey", "key")
        screen.open(R.id.nav_ultimate_photos)
        val grid = screen.shown<PhotoListFragment> { it.loaded() }
        screen.tapRow(grid, 0)
        val activity = Started<ImageViewerActivity>(screen.activity).activity
        waitUntil { activity.photos.isNotEmpty() }
        val photo = grid.photos[0]!!
        assertEquals("Photo by ${photo.user!!.name} on Unsplash", activity.findViewById<TextView>(R.id.txtOwnerName)!!.text.toString())
        // Unsplash pages show likes in the slot where Flickr pages show views.
        assertEquals(activity.getString(R.string.likes, photo.likes), activity.findViewById<TextView>(R.id.txtViews)!!.text)
    }
}
