/*
 * Opens the group list, which is the start screen because no drawer entry is tapped. It then taps
 * the first group to open its photo pool and searches within that group. The pool must appear on
 * the back stack under the group's name. The search result must be a separate grid holding fewer
 * photos than the pool.
 */
package app.wallpaper.list

import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import app.ui.gallery.PhotoListFragment
import com.quavitec.flickrwallpaper.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.MainScreen
import testsupport.waitUntil

@RunWith(RobolectricTestRunner::class)
class GroupListFragmentTest {
    private val screen = MainScreen()

    @Test
    fun groupPoolOpensFromTheListAndSearchesWithinTheGroup() {
        val groups = screen.shown<GroupListFragment> { it.groupModels.size == 24 }
        screen.tapRow(groups, 0)
        // Waits for real photos with no null entries, so the pool's later size comparison uses a
        // fully filled page.
        val pool = screen.shown<PhotoListFragment> { it.photos.isNotEmpty() && it.photos.none { p -> p == null } }
        assertEquals(groups.groupModels[0].name, screen.activity.title)
        assertEquals(1, screen.activity.supportFragmentManager.backStackEntryCount)
        assertEquals("1090052@N22", pool.groupModel?.groupId)

        shadowOf(screen.activity).clickMenuItem(R.id.menuSearch)
        val search = screen.shown<PhotoListFragment> { it !== pool }
        assertTrue(search.photos.isEmpty())
        val field = screen.activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menuSearch).actionView as SearchView
        field.setQuery("Sea", true)
        waitUntil { search.photos.isNotEmpty() && search.photos.none { it == null } }
        // The tag text keeps the case typed into the search field.
        assertEquals("Sea", search.tagText)
        // A smaller result than the pool shows the search is limited to the group rather than
        // returning the whole pool.
        assertTrue(search.photos.size < pool.photos.size)
    }
}
