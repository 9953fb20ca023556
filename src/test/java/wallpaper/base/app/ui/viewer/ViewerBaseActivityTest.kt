/*
 * Drives the photo viewer from the main screen under Robolectric. A grid row is tapped, Started
 * launches the viewer that the main activity started for a result, and the viewer's toolbar menu
 * is tapped by title. One test marks two photos as favourites and checks that the Favorites screen
 * lists exactly those two. It then removes one favourite and clears the rest through the confirm
 * dialog. The other test checks that share sends the photo's URL, and that set-wallpaper and
 * add-to-dynamic-wall download the photo and then start their cropper on the downloaded file.
 * Loads and downloads finish asynchronously, so each step waits with waitUntil.
 */
package wallpaper.base.app.ui.viewer

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.viewpager.widget.ViewPager
import app.core.WallpaperUtils
import app.ui.gallery.PhotoListFragment
import com.quavitec.flickrwallpaper.R
import com.quavitec.flickrwallpaper.ui.cropper.ImageCropperActivity
import com.quavitec.flickrwallpaper.ui.main.quadetix.AddToQuadeTixActivity
import com.quavitec.flickrwallpaper.ui.viewer.ImageViewerActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.MainScreen
import testsupport.Started
import testsupport.latestDialog
import testsupport.loaded
import testsupport.menuItem
import testsupport.tapMenuItem
import testsupport.tapToolbarItem
import testsupport.waitUntil
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ViewerBaseActivityTest {
    /**
     * JUnit builds a new instance for each test, so each test boots the host and starts the app
     * from the launcher on its own.
     */
    private val screen = MainScreen()

    /** Opens the viewer on row [position] of [grid], once its photo menu is there. */
    private fun view(grid: PhotoListFragment, position: Int): Started<ImageViewerActivity> {
        screen.tapRow(grid, position)
        // Started reads the activity that the main screen last started for a result, so it must
        // come after the tap. The wait covers the photo list and the download item, which shows
        // only once the menu is built.
        return Started<ImageViewerActivity>(screen.activity).also { viewer ->
            waitUntil { viewer.activity.photos.isNotEmpty() && viewer.activity.menuItem(R.string.action_download) != null }
        }
    }

    /** Taps the favourite item showing [from] and waits for it to show [to]. */
    private fun ImageViewerActivity.tapFavourite(from: Int, to: Int) {
        // tapMenuItem fails its check when no item has that title, so the starting title has to be
        // showing first.
        waitUntil { menuItem(from) != null }
        tapMenuItem(from)
        waitUntil { menuItem(to) != null }
    }

    @Test
    fun favouritesFollowTheMenuFillTheFavoritesScreenAndRemoveAllEmptiesIt() {
        screen.open(R.id.nav_recent)
        val recent = screen.shown<PhotoListFragment> { it.loaded() }
        val viewer = view(recent, 0)
        // Each pass favourites the current page and keeps its photoId, read before the pager moves
        // one page on. The two ids therefore come from pages 0 and 1.
        val chosen = (1..2).map {
            viewer.activity.tapFavourite(R.string.action_add_favorite, R.string.action_remove_favorite)
            viewer.activity.photoId.also { viewer.activity.findViewById<ViewPager>(R.id.viewPager)!!.currentItem++ }
        }.toSet()
        // Back hands the viewer's result to the main activity before the drawer is used again.
        viewer.back()

        screen.open(R.id.nav_favorites)
        // The identity check rejects the recent grid, which can still sit in the content frame
        // until the favourites fragment replaces it.
        val favourites = screen.shown<PhotoListFragment> { it !== recent && it.loaded() }
        assertEquals(chosen, favourites.photos.map { it!!.id }.toSet())

        val removed = favourites.photos[0]!!.id
        val again = view(favourites, 0)
        again.activity.tapFavourite(R.string.action_remove_favorite, R.string.action_add_favorite)
        again.back()
        // The favourites grid reloads after the viewer returns, and it must hold exactly one photo
        // before the remaining id is compared.
        waitUntil { favourites.loaded() && favourites.photos.size == 1 }
        assertEquals(chosen - removed, favourites.photos.map { it!!.id }.toSet())

        // Delete-all asks for confirmation first, and only the positive button empties the list.
        screen.activity.tapToolbarItem(R.id.menuFavDelAll)
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { favourites.photos.isEmpty() }
    }

    @Test
    fun shareSendsThePhotosAddressAndSetWallpaperOrAddToDynamicWallDownloadThenOpenTheirCropper() {
        screen.open(R.id.nav_recent)
        val viewer = view(screen.shown { it.loaded() }, 0).activity
        viewer.tapMenuItem(R.string.action_share)
        // Share starts a chooser, and the wrapped share intent is its EXTRA_INTENT. That intent's
        // text must be the photo's URL.
        val share = shadowOf(viewer).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(WallpaperUtils.getPhotoUrl(viewer.photos.first { it.id == viewer.photoId }), share.getStringExtra(Intent.EXTRA_TEXT))
        // Clearing the queue lets the later peek see only the activity that the download starts.
        shadowOf(screen.app).clearNextStartedActivities()

        for ((action, cropper) in listOf(R.string.action_set_wallpaper to ImageCropperActivity::class, R.string.action_add_to_dynamic_wall to AddToQuadeTixActivity::class)) {
            viewer.tapMenuItem(action)
            // The download dialog is read right after the tap; its downloadState later gives the
            // path the cropper must be opened on.
            val dialog = viewer.downloadDialog!!
            // Peeking leaves the activity queued, so the next line still takes it.
            waitUntil { shadowOf(screen.app).peekNextStartedActivity() != null }
            val opened = shadowOf(screen.app).nextStartedActivity
            assertEquals(cropper.java.name, opened.component!!.className)
            // The cropper receives a file URI, so Uri.fromFile on the downloaded path rebuilds the
            // expected value.
            assertEquals(Uri.fromFile(File(dialog.downloadState!!.downloadedFilePath)), opened.data)
        }
    }
}
