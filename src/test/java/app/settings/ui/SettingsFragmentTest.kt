/*
 * Tests the Settings screen control by control, each test starting the app and opening Settings
 * from the drawer. The controls are the checkboxes, the images-per-row and launcher-menu dialogs,
 * the interval spinners, the condition boxes, the target radio group, the battery-optimisation row
 * and Reset all. Each test checks the stored preference and then an effect elsewhere: the splash
 * skip, the grid's columns, the start screen, or the running dynamic wall's WorkSpec.
 */
package app.settings.ui

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.provider.Settings
import android.view.View
import android.widget.CheckBox
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkSpec
import app.core.Preferences
import app.quadetix.ui.QuadeTixFragment
import app.quadetix.ui.QuadeTixViewModel
import com.quavitec.flickrwallpaper.R
import com.quavitec.flickrwallpaper.ui.main.MainNavActivity
import com.quavitec.flickrwallpaper.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.Host
import testsupport.idle
import testsupport.latestDialog
import testsupport.offMain
import testsupport.startApp
import testsupport.tapDialogRow
import testsupport.tapDrawer
import testsupport.tapToolbarItem
import testsupport.waitUntil

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {
    private val app = Host.boot()
    private val prefs = Preferences.instance

    private fun openSettings(): MainNavActivity = startApp().get().apply { tapDrawer(R.id.nav_settings) }
    private fun MainNavActivity.settings() = supportFragmentManager.findFragmentById(R.id.contentFrameLayout) as SettingsFragment
    /**
     * Clicks the view and then idles, so work posted by its listener runs before the caller reads
     * preferences or views.
     */
    private fun MainNavActivity.tap(id: Int) = findViewById<View>(id).performClick().also { idle() }

    /** Starts the dynamic wall as its Start action does, and waits until Settings sees it running. */
    private fun MainNavActivity.withRunningWall() {
        QuadeTixViewModel(app).scheduleWallpaperWork(false)
        waitUntil { settings().needsRestart }
    }

    /**
     * Finds the one work under the unique name that is not CANCELLED, skipping cancelled earlier
     * requests, and loads its WorkSpec from WorkManager's database so its interval and constraints
     * can be read. It runs through offMain.
     */
    private fun wallWork(): WorkSpec = offMain {
        val id = WorkManager.getInstance(app).getWorkInfosForUniqueWork("QuadeTixChangeWork").get()
            .single { it.state != WorkInfo.State.CANCELLED }.id
        WorkManagerImpl.getInstance(app).workDatabase.workSpecDao().getWorkSpec(id.toString())!!
    }

    private fun assertRestarted() =
        assertEquals(app.getString(R.string.dyna_wall_restarted), ShadowToast.getTextOfLatestToast())

    @Test
    fun checkBoxesStoreTheirKeysAndTheNextStartSkipsTheAnimation() {
        val main = openSettings()
        mapOf(
            R.id.cbDisplayFullImageHighRes to "full_image_in_high_resolution",
            R.id.cbDisplayThumbImageHighRes to "thumb_image_in_high_resolution",
            R.id.cbAutoHideSystemBar to "is_auto_hide_system_bars",
            R.id.cbShowOptionsToSetWallpaperViaOther to "set_wallpaper_via_other_app",
            R.id.cbSkipAppStartupAnimation to "skip_app_startup_animation",
        ).forEach { (id, key) ->
            val before = main.findViewById<CheckBox>(id).isChecked
            main.tap(id)
            // The key is the failure message. The fallback is the old value, so an unwritten key
            // reads back unchanged and fails against !before.
            assertEquals(key, !before, prefs.getBoolean(key, before))
        }

        // With skip_app_startup_animation now flipped on, a launcher start of the splash must
        // start MainNavActivity and finish itself.
        val splash = Host.launch<SplashActivity>(Host.launcherIntent(app)).get()
        assertEquals(MainNavActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun imagesPerRowStoresTheCountAndTheGridsUseThatManyColumns() {
        val main = openSettings()
        main.tap(R.id.relNoOfImagesInRow)
        // Dialog row index 3 stores 4, one more than the index, and the row label shows "4 per
        // row".
        tapDialogRow(3)
        assertEquals(4, prefs.getInt("no_of_images_in_row", 0))
        assertEquals("4 per row", main.findViewById<TextView>(R.id.txtNoOfImagesInRow).text.toString())

        main.tapDrawer(R.id.nav_dynamic_wall)
        val grid = main.findViewById<RecyclerView>(R.id.recyclerViewCommon)
        assertEquals(4, (grid.layoutManager as StaggeredGridLayoutManager).spanCount)
    }

    @Test
    fun launcherMenuStoresATitleAndTheNextStartOpensThatScreen() {
        val main = openSettings()
        main.tap(R.id.relLauncherMenu)
        // Row index 6 of the launcher dialog is the dynamic-wall title, stored as the text itself
        // rather than as an index.
        tapDialogRow(6)
        val title = app.getString(R.string.menu_dynamic_wall)
        assertEquals(title, prefs.getString("launcher_menu", ""))
        assertEquals(title, main.findViewById<TextView>(R.id.txtLauncherMenu).text.toString())

        // A fresh start opens the stored screen, so both the title and the fragment in the content
        // frame must match it.
        val next = startApp().get()
        assertEquals(title, next.title)
        assertTrue(next.supportFragmentManager.findFragmentById(R.id.contentFrameLayout) is QuadeTixFragment)
    }

    @Test
    fun intervalSpinnersStoreTheIntervalAndRestartARunningWall() {
        val main = openSettings()
        main.withRunningWall()
        val hours = main.findViewById<Spinner>(R.id.spnHours)
        val minutes = main.findViewById<Spinner>(R.id.spnMinutes)
        fun choices(spinner: Spinner) = (0 until spinner.adapter.count).map { spinner.adapter.getItem(it) }
        // With hours at 0 the minutes run 15 to 55. Once hours are 2 they run 0 to 55, still in
        // steps of 5.
        assertEquals((0..24).map { "$it" }, choices(hours))
        assertEquals((15..55 step 5).map { "$it" }, choices(minutes))

        hours.setSelection(2)
        idle()
        assertEquals((0..55 step 5).map { "$it" }, choices(minutes))
        // Index 6 of 0, 5, …, 55 is 30, so the interval is 2 h 30 min = 150 min = 150 × 60 000 ms
        // in the rescheduled WorkSpec.
        minutes.setSelection(6)
        idle()
        assertEquals("2", prefs.getString("dynamic_wall_hours", ""))
        assertEquals("30", prefs.getString("dynamic_wall_minutes", ""))
        assertRestarted()
        assertEquals(150 * 60_000L, wallWork().intervalDuration)
    }

    @Test
    fun conditionBoxesStoreTheirKeysAndRestartARunningWall() {
        val main = openSettings()
        main.withRunningWall()

        // A box tap stores its key and reschedules the running wall, as the restart toast and the
        // new WorkSpec's constraints show.
        main.tap(R.id.cbQuadeTixRequireCharging)
        assertTrue(prefs.getBoolean("requiresCharging", false))
        assertRestarted()
        assertTrue(wallWork().constraints.requiresCharging())

        // Battery-not-low starts checked, so one tap stores false; device idle starts unchecked,
        // so one tap stores true.
        main.tap(R.id.cbQuadeTixBatteryNotLow)
        main.tap(R.id.cbQuadeTixDeviceIdle)
        assertEquals(false, prefs.getBoolean("requiresBatteryNotLow", true))
        assertEquals(true, prefs.getBoolean("requiresDeviceIdle", false))
        assertEquals(false, wallWork().constraints.requiresBatteryNotLow())
    }

    @Test
    fun targetRadioGroupStoresWhereTheWallIsSet() {
        val main = openSettings()
        assertEquals(R.id.rbLockAndHomeScreen, main.findViewById<RadioGroup>(R.id.rgQuadeTixPlace).checkedRadioButtonId)
        // Pairs the lock and home flags. The false fallbacks mean an unwritten key reads as false.
        fun stored() = prefs.getBoolean("set_dynamic_wall_lock", false) to prefs.getBoolean("set_dynamic_wall_home", false)

        main.tap(R.id.rbLockScreen)
        assertEquals(true to false, stored())
        main.tap(R.id.rbHomeScreen)
        assertEquals(false to true, stored())
        main.tap(R.id.rbLockAndHomeScreen)
        assertEquals(true to true, stored())
    }

    @Test
    fun batteryOptimisationRowOpensTheSystemScreen() {
        // the platform's Settings app, as a device has it
        val settingsApp = ComponentName("com.android.settings", "com.android.settings.Settings")
        // The activity is registered with a filter for ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS
        // plus CATEGORY_DEFAULT, which implicit starts require, so the row's intent resolves in
        // the shadow package manager.
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(settingsApp)
            addIntentFilterForActivity(settingsApp, IntentFilter(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
                .apply { addCategory(Intent.CATEGORY_DEFAULT) })
        }
        val main = openSettings()
        main.tap(R.id.relBatteryOptimization)
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, shadowOf(app).nextStartedActivity.action)
    }

    @Test
    fun resetAllSettingsWritesEveryDefaultAndShowsThem() {
        // Lists each boolean setting with its default. Each is first stored as its opposite, so
        // the reset must write it back.
        val booleans = mapOf(
            "full_image_in_high_resolution" to true, "thumb_image_in_high_resolution" to true,
            "is_auto_hide_system_bars" to true, "set_wallpaper_via_other_app" to false,
            "skip_app_startup_animation" to false, "hideUltimatePhotos" to false,
            "set_dynamic_wall_lock" to true, "set_dynamic_wall_home" to true,
            "requiresBatteryNotLow" to true, "requiresCharging" to false, "requiresDeviceIdle" to false,
        )
        booleans.forEach { (key, default) -> prefs.setBoolean(key, !default) }
        prefs.setInt("no_of_images_in_row", 5)
        prefs.setString("launcher_menu", app.getString(R.string.menu_tags))
        prefs.setString("dynamic_wall_hours", "3")
        prefs.setString("dynamic_wall_minutes", "40")
        prefs.setBoolean("isAppStartedFirstTime", false) // a user who changed them after an earlier start
        val main = openSettings()

        // Item 61 is the Reset all toolbar action; the confirmation dialog's positive button runs
        // the reset.
        main.tapToolbarItem(61)
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()

        // Reading with the opposite of the default as fallback makes a removed key fail, so each
        // key must be written.
        booleans.forEach { (key, default) -> assertEquals(key, default, prefs.getBoolean(key, !default)) }
        // After the reset the defaults are 2 per row, the groups screen at launch, and a 0 h 15
        // min interval.
        assertEquals(2, prefs.getInt("no_of_images_in_row", 0))
        assertEquals(app.getString(R.string.menu_groups), prefs.getString("launcher_menu", ""))
        assertEquals("0", prefs.getString("dynamic_wall_hours", ""))
        assertEquals("15", prefs.getString("dynamic_wall_minutes", ""))

        // The controls on screen must show the reset values too, not only the stored preferences.
        assertTrue(main.findViewById<CheckBox>(R.id.cbDisplayFullImageHighRes).isChecked)
        assertEquals(false, main.findViewById<CheckBox>(R.id.cbQuadeTixRequireCharging).isChecked)
        assertEquals("2 per row", main.findViewById<TextView>(R.id.txtNoOfImagesInRow).text.toString())
        assertEquals(app.getString(R.string.menu_groups), main.findViewById<TextView>(R.id.txtLauncherMenu).text.toString())
        assertEquals(R.id.rbLockAndHomeScreen, main.findViewById<RadioGroup>(R.id.rgQuadeTixPlace).checkedRadioButtonId)
        assertEquals("0", main.findViewById<Spinner>(R.id.spnHours).selectedItem)
        assertEquals("15", main.findViewById<Spinner>(R.id.spnMinutes).selectedItem)
    }
}
