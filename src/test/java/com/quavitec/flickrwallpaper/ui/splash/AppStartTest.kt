/*
 * Covers the launcher start through SplashActivity. After the animation time passes, it starts
 * MainNavActivity with CLEAR_TOP, finishes itself and writes first-start defaults into
 * Preferences. The main screen then opens on the groups list. A second launch must leave a value
 * the user changed alone, and the skip preference must make the splash hand over without any wait.
 */
package com.quavitec.flickrwallpaper.ui.splash

import android.content.Intent
import android.os.Looper
import app.core.Preferences
import app.wallpaper.list.GroupListFragment
import com.quavitec.flickrwallpaper.R
import com.quavitec.flickrwallpaper.ui.main.MainNavActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.Host
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app = Host.boot()
    private val prefs = Preferences.instance

    @Test
    fun launcherAnimatesThenOpensMainScreenAndWritesDefaultsOnce() {
        val splash = Host.launch<SplashActivity>(Host.launcherIntent(app)).get()
        // Three seconds of main-looper time let the splash's delayed callbacks run before the
        // started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        val next = shadowOf(app).nextStartedActivity
        assertEquals(MainNavActivity::class.java.name, next.component?.className)
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        assertTrue(splash.isFinishing)
        // The first start turns this flag from its true read default to false and sets two images
        // per row.
        assertFalse(prefs.getBoolean("isAppStartedFirstTime", true))
        assertEquals(2, prefs.getInt("no_of_images_in_row", 0))

        val main = Host.launch<MainNavActivity>(next).get()
        assertEquals(app.getString(R.string.menu_groups), main.title)
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.contentFrameLayout) is GroupListFragment)

        // a second start keeps what the user changed
        prefs.setInt("no_of_images_in_row", 4)
        Host.launch<SplashActivity>(Host.launcherIntent(app))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // The value set before the second launch survives that launch's start-up steps.
        assertEquals(4, prefs.getInt("no_of_images_in_row", 0))
    }

    @Test
    fun skipStartupAnimationOpensMainScreenAtOnce() {
        prefs.setBoolean("isAppStartedFirstTime", false)
        prefs.setBoolean("skip_app_startup_animation", true)
        val splash = Host.launch<SplashActivity>(Host.launcherIntent(app)).get()

        // No looper idling is done here: with the animation skipped, the next activity is already
        // recorded when launch returns.
        assertEquals(MainNavActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)
    }
}
