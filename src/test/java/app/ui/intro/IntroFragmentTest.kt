/*
 * Checks that saving the access key with the hide box ticked also moves the launcher preference
 * off the ultimate photos page and hides that page's drawer entry. The launcher preference is set
 * first, because the test expects it to fall back to groups only when it named the hidden page.
 */
package app.ui.intro

import android.os.Looper
import android.widget.Button
import android.widget.CheckBox
import app.core.Preferences
import com.google.android.material.navigation.NavigationView
import com.google.android.material.textfield.TextInputEditText
import com.quavitec.flickrwallpaper.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.MainScreen

@RunWith(RobolectricTestRunner::class)
class IntroFragmentTest {
    private val screen = MainScreen()

    @Test
    fun hidingTheUltimatePhotosPageHidesItsDrawerEntryAndLauncherScreen() {
        // The launcher preference stores the menu title string, not a resource id.
        Preferences.instance.setString("launcher_menu", screen.app.getString(R.string.menu_ultimate_photos))
        screen.open(R.id.nav_ultimate_photos)
        val intro = screen.shown<IntroFragment>()
        intro.requireView().findViewById<TextInputEditText>(R.id.tiEtAccessKey).setText("key")
        intro.requireView().findViewById<CheckBox>(R.id.cbHideUltimatePhotosPage).isChecked = true
        intro.requireView().findViewById<Button>(R.id.btnSaveAccessKey).performClick()
        // Runs pending main-thread work so the drawer and preferences reflect the save before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(screen.app.getString(R.string.menu_groups), Preferences.instance.getString("launcher_menu", ""))
        val drawer = screen.activity.findViewById<NavigationView>(R.id.navView).menu
        assertFalse(drawer.findItem(R.id.nav_ultimate_photos).isVisible)
    }
}
