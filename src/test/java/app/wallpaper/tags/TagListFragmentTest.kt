package app.wallpaper.tags

import app.ui.gallery.PhotoListFragment
import com.quavitec.flickrwallpaper.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.MainScreen

@RunWith(RobolectricTestRunner::class)
class TagListFragmentTest {
    private val screen = MainScreen()

    @Test
    fun tagOpensItsSearchGrid() {
        screen.open(R.id.nav_tags)
        val tags = screen.shown<TagListFragment> { it.tagModels.size == 71 }
        val sea = tags.tagModels.indexOf("Sea")
        screen.tapRow(tags, sea)
        val grid = screen.shown<PhotoListFragment> { it.photos.isNotEmpty() && it.photos.none { p -> p == null } }
        assertEquals("Sea", screen.activity.title)
        assertEquals("Sea", grid.tagText)
        assertEquals(1, screen.activity.supportFragmentManager.backStackEntryCount)
    }
}
