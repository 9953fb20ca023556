package app.ui.gallery

import apistub.PhotoApiStandIn
import app.wallpaper.list.GroupListFragment
import android.widget.Button
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import app.core.Preferences
import app.ui.intro.IntroFragment
import com.google.android.material.textfield.TextInputEditText
import com.quavitec.flickrwallpaper.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import testsupport.Host
import testsupport.MainScreen
import testsupport.loaded
import testsupport.runFor
import testsupport.waitUntil

@RunWith(RobolectricTestRunner::class)
class PhotoListFragmentTest {
    private val screen = MainScreen()


    /**
     * Scrolls to the last photo held so far; every paging check below relies on this to make the
     * grid ask for its next page.
     */
    private fun PhotoListFragment.scrollToEnd() =
        (findViewById(R.id.recyclerViewCommon) as RecyclerView).scrollToPosition(photos.size - 1)

    @Test
    fun recentFillsNewestFirstAndLoadsPagesToTheLast() {
        screen.open(R.id.nav_recent)
        val grid = screen.shown<PhotoListFragment> { it.loaded() }
        assertEquals(30, grid.photos.size)
        // Upload dates are parsed to Long so the order check is numeric rather than a string
        // comparison.
        val uploads = grid.photos.map { it!!.dateUpload!!.toLong() }
        assertEquals(uploads.sortedDescending(), uploads)

        grid.scrollToEnd()
        // Pages of 30 give 30, then 60, then 70; the third scroll must add nothing, which shows
        // that paging stops after the short last page.
        waitUntil { grid.photos.size == 60 && grid.loaded() }
        grid.scrollToEnd()
        waitUntil { grid.photos.size == 70 && grid.loaded() }
        grid.scrollToEnd()
        waitUntil { grid.loaded() }
        assertEquals(70, grid.photos.size)
    }

    @Test
    fun interestingDailyIsOrderedByViews() {
        screen.open(R.id.nav_interesting_daily_new)
        // Views are parsed to Int so that, for example, 900 sorts below 1200 instead of above it
        // as a string would.
        val views = screen.shown<PhotoListFragment> { it.loaded() }.photos.map { it!!.views!!.toInt() }
        assertEquals(views.sortedDescending(), views)
    }

    @Test
    fun ultimatePhotosAskForTheKeyThenListToTheLastPartPageSortAndSearch() {
        screen.open(R.id.nav_ultimate_photos)
        val intro = screen.shown<IntroFragment>()
        // The key is typed with surrounding and inner spaces; the assertion below expects every
        // space to be removed, not only the ends trimmed.
        intro.requireView().findViewById<TextInputEditText>(R.id.tiEtAccessKey).setText(" my key ")
        intro.requireView().findViewById<Button>(R.id.btnSaveAccessKey).performClick()
        assertEquals("mykey", Preferences.instance.getString("accessKey", ""))

        // With a key saved, the same drawer entry now shows the photo list instead of the intro.
        screen.open(R.id.nav_ultimate_photos)
        val list = screen.shown<PhotoListFragment> { it.loaded() }
        // 70 photos at 30 a page: the third page holds the last 10
        list.scrollToEnd()
        waitUntil { list.photos.size == 60 && list.loaded() }
        list.scrollToEnd()
        waitUntil { list.photos.size == 70 && list.loaded() }
        val latest = list.photos.map { it!!.id }
        shadowOf(screen.activity).clickMenuItem(R.id.menuSortPopular)
        // `loaded()` alone could already be true for the old order, so the wait also requires the
        // ids to differ from the latest-first list.
        waitUntil { list.loaded() && list.photos.map { it!!.id } != latest }
        val likes = list.photos.map { it!!.likes!! }
        assertEquals(likes.sortedDescending(), likes)
        shadowOf(screen.activity).clickMenuItem(R.id.menuSortOldest)
        waitUntil { list.loaded() && list.photos.map { it!!.likes!! } != likes }
        assertNotEquals(latest, list.photos.map { it!!.id })

        shadowOf(screen.activity).clickMenuItem(R.id.menuSearch)
        // The search grid is a new fragment; `it !== list` keeps the wait from matching the list
        // fragment, which is still attached.
        val search = screen.shown<PhotoListFragment> { it !== list }
        assertTrue(search.photos.isEmpty())
        val field = screen.activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.findItem(R.id.menuSearch).actionView as SearchView
        // Passing true submits the query, which starts the search.
        field.setQuery("sea", true)
        waitUntil { search.loaded() }
        // A result passes if "sea" is a whole space-separated word of alt_description or appears
        // anywhere in the lowercased description.
        assertTrue(search.photos.all { "sea" in it!!.alt_description!!.split(" ") || it.description!!.lowercase().contains("sea") })
    }

    @Test
    fun aFailedAnswerShowsItsMessageOnceAndEndsTheList() {
        // a stand-in whose catalogue holds no group: the pool answers stat=fail
        val empty = PhotoApiStandIn.start(File(screen.app.cacheDir, "api").apply { mkdirs(); resolve("catalogue.json").writeText("[]") })
        System.setProperty("photo.api.base.url", empty.baseUrl())
        try {
            val groups = screen.shown<GroupListFragment> { it.groupModels.isNotEmpty() }
            screen.tapRow(groups, 0)
            val pool = screen.shown<PhotoListFragment> { it.photos.isEmpty() }
            // Letting a second pass gives a repeated page request time to happen; the page must
            // still be 1.
            runFor(1000)
            assertEquals(1, pool.viewModel.repository.currentPage.value)
        } finally {
            System.setProperty("photo.api.base.url", Host.api.baseUrl())
            empty.stop()
        }
        // Exactly one toast carries the server's message, and no dialog is shown for the failure.
        assertEquals(1 to "Group not found", ShadowToast.shownToastCount() to ShadowToast.getTextOfLatestToast())
        assertNull(ShadowDialog.getLatestDialog())
    }
}
