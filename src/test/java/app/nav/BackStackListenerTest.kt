/*
 * Opens Settings and clicks the access-key row so that an IntroFragment takes the content frame.
 * While it is shown, the drawer must be locked closed, the drawer indicator off and Up shown.
 * Pressing Back must then unlock the drawer, restore the indicator, hide Up and put back the
 * Settings title.
 */
package app.nav

import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.ui.intro.IntroFragment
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
import testsupport.tapDrawer

@RunWith(RobolectricTestRunner::class)
class BackStackListenerTest {
    private val app = Host.boot()

    @Test
    fun screenOnTheBackStackLocksTheDrawerAndShowsUpUntilItIsLeft() {
        val main = launchMain().get()
        val drawer = main.findViewById<DrawerLayout>(R.id.drawerLayout)
        // The infix and binds tighter than !=, so the display options are masked with
        // DISPLAY_HOME_AS_UP before being compared with 0.
        fun upShown() = main.supportActionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0
        main.tapDrawer(R.id.nav_settings)

        main.findViewById<View>(R.id.relAccessKeySetting).performClick()
        idle()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.contentFrameLayout) is IntroFragment)
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(GravityCompat.START))
        assertFalse(main.toggle.isDrawerIndicatorEnabled)
        assertTrue(upShown())

        main.onBackPressed()
        idle()
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(GravityCompat.START))
        assertTrue(main.toggle.isDrawerIndicatorEnabled)
        assertFalse(upShown())
        assertEquals(app.getString(R.string.settings), main.title)
    }
}
