/*
 * Opens the tag list and taps tags by name, looking each up in the 71 loaded tag models. A tag
 * with photos opens a search grid titled after the tag and pushed on the back stack. A tag with no
 * photos leaves an empty grid that never moves past page 1.
 */
package app.wallpaper.tags

import app.ui.gallery.PhotoListFragment
import com.quavitec.flickrwallpaper.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.MainScreen
import testsupport.runFor

@RunWith(RobolectricTestRunner::class)
class TagListFragmentTest {
    private val screen = MainScreen()

    @Test
    fun tagOpensItsSearchGrid() {
        screen.open(R.id.nav_tags)
        // Waiting for all 71 tags ensures indexOf below finds "Sea" rather than returning -1.
        val tags = screen.shown<TagListFragment> { it.tagModels.size == 71 }
        val sea = tags.tagModels.indexOf("Sea")
        screen.tapRow(tags, sea)
        val grid = screen.shown<PhotoListFragment> { it.photos.isNotEmpty() && it.photos.none { p -> p == null } }
        assertEquals("Sea", screen.activity.title)
        assertEquals("Sea", grid.tagText)
        assertEquals(1, screen.activity.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun aTagWithNoPhotosEndsEmptyWithoutAskingForMorePages() {
        screen.open(R.id.nav_tags)
        val tags = screen.shown<TagListFragment> { it.tagModels.size == 71 }
        screen.tapRow(tags, tags.tagModels.indexOf("Pubg"))
        val grid = screen.shown<PhotoListFragment> { it.photos.isEmpty() }
        // Time passes so that any wrongly triggered request for page 2 would show; the grid must
        // stay empty at page 1.
        runFor(1000)
        assertEquals(emptyList<Any>(), grid.photos)
        assertEquals(1, grid.viewModel.repository.currentPage.value)
    }
}
