/*
 * Checks the toolbar's navigation icon. On a top-level screen a tap opens the drawer. After the
 * access-key row in Settings has added a back-stack entry, a tap pops it instead, leaving Settings
 * in the content frame and the drawer closed.
 */
package app.nav

import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.settings.ui.SettingsFragment
import com.quavitec.flickrwallpaper.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.Host
import testsupport.idle
import testsupport.launchMain
import testsupport.settle
import testsupport.tapDrawer

@RunWith(RobolectricTestRunner::class)
class DrawerToggleListenerTest {
    init { Host.boot() }

    @Test
    fun navigationIconOpensTheDrawerOrGoesBack() {
        val main = launchMain().get()
        val drawer = main.findViewById<DrawerLayout>(R.id.drawerLayout)
        val toolbar = main.findViewById<Toolbar>(R.id.toolbar)
        fun tapNavigationIcon() {
            (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
            drawer.settle()
        }

        tapNavigationIcon()
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))

        main.tapDrawer(R.id.nav_settings)
        drawer.settle()
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        main.findViewById<View>(R.id.relAccessKeySetting).performClick()
        idle()

        tapNavigationIcon()
        assertEquals(0, main.supportFragmentManager.backStackEntryCount)
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.contentFrameLayout) is SettingsFragment)
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
    }
}
