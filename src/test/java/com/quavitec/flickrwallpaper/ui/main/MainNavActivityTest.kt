/*
 * Tests the main navigation activity from launch to exit. Covered are the launcher preference
 * fallback, the hidden drawer item, drawer and toolbar navigation, the order in which back presses
 * unwind, and state kept across recreation. Also covered are external intents for feedback and
 * privacy, the clearing of the photo cache on a screen change, and a single AppDB when two threads
 * open it together. Preferences are written before `launchMain()` so the activity sees them when
 * it starts. `screen()` reads whatever fragment fills contentFrameLayout.
 */
package com.quavitec.flickrwallpaper.ui.main

import android.content.Intent
import android.net.Uri
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.about.AboutFragment
import app.core.Preferences
import app.settings.ui.SettingsFragment
import app.wallpaper.list.GroupListFragment
import com.google.android.material.navigation.NavigationView
import com.quavitec.flickrwallpaper.R
import com.quavitec.flickrwallpaper.repositories.AppDB
import com.quavitec.flickrwallpaper.repositories.photos.Photo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.Host
import testsupport.await
import testsupport.idle
import testsupport.launchMain
import testsupport.settle
import testsupport.offMain
import testsupport.tapDrawer
import testsupport.tapToolbarItem

@RunWith(RobolectricTestRunner::class)
class MainNavActivityTest {
    private val app = Host.boot()
    private val prefs = Preferences.instance

    private fun MainNavActivity.screen() = supportFragmentManager.findFragmentById(R.id.contentFrameLayout)
    private fun MainNavActivity.item(id: Int) = findViewById<NavigationView>(R.id.navView).menu.findItem(id)

    @Test
    fun launcherTitleMatchingNoScreenFallsBackToGroups() {
        // "Gruppen" matches no menu title, so the activity must fall back to the groups screen and
        // check its item.
        prefs.setString("launcher_menu", "Gruppen")
        val main = launchMain().get()

        assertEquals(app.getString(R.string.menu_groups), main.title)
        assertTrue(main.screen() is GroupListFragment)
        assertTrue(main.item(R.id.nav_groups).isChecked)
    }

    @Test
    fun hideUltimatePhotosHidesItsDrawerItem() {
        prefs.setBoolean("hideUltimatePhotos", true)
        val main = launchMain().get()

        assertFalse(main.item(R.id.nav_ultimate_photos).isVisible)
        assertTrue(main.item(R.id.nav_recent).isVisible)
    }

    @Test
    fun dynamicWallSettingsItemOpensSettingsThroughTheDrawerItem() {
        val main = launchMain().get()
        main.tapDrawer(R.id.nav_dynamic_wall)
        // Toolbar item 145 on the dynamic wall screen must open settings as if its drawer item had
        // been chosen.
        main.tapToolbarItem(145)

        assertEquals(app.getString(R.string.settings), main.title)
        assertTrue(main.screen() is SettingsFragment)
        assertTrue(main.item(R.id.nav_settings).isChecked)
    }

    @Test
    fun backClosesDrawerThenPopsThenReturnsToLauncherScreenThenLeaves() {
        val main = launchMain().get()
        val drawer = main.findViewById<DrawerLayout>(R.id.drawerLayout)
        main.tapDrawer(R.id.nav_settings)
        // Opening the access key setting pushes one back stack entry over settings.
        main.findViewById<android.view.View>(R.id.relAccessKeySetting).performClick()
        idle()
        // Opening without animation makes the drawer open at once, with no wait.
        drawer.openDrawer(GravityCompat.START, false)

        // The first back only closes the drawer; settle finishes its motion, and the back stack
        // keeps its one entry.
        main.onBackPressed()
        drawer.settle()
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        assertEquals(1, main.supportFragmentManager.backStackEntryCount)

        // The second back pops the access key screen and leaves settings with an empty stack.
        main.onBackPressed()
        idle()
        assertEquals(0, main.supportFragmentManager.backStackEntryCount)
        assertTrue(main.screen() is SettingsFragment)

        // From a non-launcher screen with nothing to pop, back returns to the launcher screen
        // instead of closing.
        main.onBackPressed()
        idle()
        assertTrue(main.screen() is GroupListFragment)
        assertEquals(app.getString(R.string.menu_groups), main.title)
        assertFalse(main.isFinishing)

        // Only back on the launcher screen finishes the activity.
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun titleAndScreenSurviveRecreation() {
        val controller = launchMain()
        controller.get().tapDrawer(R.id.nav_about)

        // Recreating after choosing About must restore both the title and the About fragment.
        val main = controller.recreate().get()
        idle()
        assertEquals(app.getString(R.string.menu_about), main.title)
        assertTrue(main.screen() is AboutFragment)
    }

    @Test
    fun feedbackAndPrivacyOpenOutsideTheApp() {
        val main = launchMain().get()

        main.tapDrawer(R.id.nav_feedback)
        // Feedback is a chooser wrapping a SENDTO intent with a mailto address.
        val feedback = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, feedback.action)
        val email = feedback.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals("mailto", email.data?.scheme)

        main.tapDrawer(R.id.nav_privacy)
        val privacy = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        // Privacy opens the store page for this app's package name.
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=${app.packageName}"), privacy.data)

        // neither replaces the screen
        assertTrue(main.screen() is GroupListFragment)
        assertEquals(app.getString(R.string.menu_groups), main.title)
    }

    @Test
    fun screenChangeClearsThePhotoCache() {
        val main = launchMain().get()
        val photos = AppDB.companion.getInstance(app).photoDao
        // Room refuses database work on the main thread by default, so the insert runs off it; the
        // two rows are then awaited.
        offMain { photos.insertAll(listOf(Photo(id = "p1"), Photo(id = "p2"))) }
        photos.observeAll().await { it.size == 2 }

        // Changing screens must empty the photo table.
        main.tapDrawer(R.id.nav_about)
        photos.observeAll().await { it.isEmpty() }
    }

    @Test
    fun threadsOpeningTheDatabaseTogetherShareOne() {
        val opened = arrayOfNulls<AppDB>(2)
        val threads = (0..1).map { i -> Thread { opened[i] = AppDB.companion.getInstance(app) } }
        // both find no database yet and wait for the lock
        synchronized(AppDB.companion) {
            threads.forEach { it.start() }
            while (threads.any { it.state != Thread.State.BLOCKED }) Thread.sleep(1)
        }
        threads.forEach { it.join() }
        // Once the lock is released, both threads must hold the same AppDB instance.
        assertSame(opened[0], opened[1])
    }
}
