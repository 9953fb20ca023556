/*
 * Drives the dynamic-wall screen and its options menu against the unique work named
 * QuadeTixChangeWork. The first test grants storage through the permission prompt, then starts,
 * re-runs and stops the work from the menu, checking the toasts and how the menu titles follow the
 * work's state. The second starts the work, confirms Delete all, and checks that files, database
 * rows and work are gone before Start asks for images. Menu items are clicked by numeric id, named
 * in the trailing comments.
 */
package app.quadetix.ui

import android.Manifest
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.core.Preferences
import app.settings.ui.SettingsFragment
import com.quavitec.flickrwallpaper.R
import com.quavitec.flickrwallpaper.repositories.AppDB
import com.quavitec.flickrwallpaper.ui.main.MainNavActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testsupport.allowRequestedPermissions
import testsupport.Host
import testsupport.offMain
import testsupport.openDynamicWall
import testsupport.seedDynamicWall
import testsupport.waitUntil
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QuadeTixFragmentTest {
    private val app = Host.boot()
    private val start = app.getString(R.string.start_dynamic_wall)
    private val stop = app.getString(R.string.stop_dynamic_wall)
    private val changeNow = app.getString(R.string.change_wall_now)
    private val deleteAll = app.getString(R.string.delete_all)
    private val settings = app.getString(R.string.settings)

    init {
        // the work waits for a charger the device lacks, so it stays enqueued
        Preferences.instance.setBoolean("requiresCharging", true)
    }

    /**
     * Lists the titles of every options-menu item in menu order, so checks compare the whole set
     * of items and their order at once.
     */
    private fun MainNavActivity.menuTitles() =
        shadowOf(this).optionsMenu.let { menu -> (0 until menu.size()).map { menu.getItem(it).title.toString() } }

    private fun MainNavActivity.grid() = findViewById<RecyclerView>(R.id.recyclerViewCommon)

    /**
     * Blocks on the future for the work infos under the unique name; the tests expect exactly one
     * entry through single().
     */
    private fun work() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("QuadeTixChangeWork").get()

    @Test
    fun asksForStorageShowsTheGridAndItsMenuFollowsTheWork() {
        seedDynamicWall(app, 2)
        val main = openDynamicWall()
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), request.requestedPermissions.toList())
        main.allowRequestedPermissions()
        // idleFor moves the main looper's clock 100 ms ahead and runs whatever falls due,
        // including delayed posts made after the grant.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        waitUntil { main.grid().adapter?.itemCount == 2 }
        assertEquals(listOf(start, deleteAll, settings), main.menuTitles())

        shadowOf(main).clickMenuItem(141) // Start
        assertEquals(app.getString(R.string.dyna_wall_started), ShadowToast.getTextOfLatestToast())
        waitUntil { main.menuTitles() == listOf(stop, changeNow, deleteAll, settings) }
        // The work's id is kept so the test can show that Change now puts a new request under the
        // name.
        val first = work().single().id

        shadowOf(main).clickMenuItem(143) // Change now: the work anew
        assertEquals(app.getString(R.string.wall_is_being_changed), ShadowToast.getTextOfLatestToast())
        waitUntil { work().single().id != first }

        shadowOf(main).clickMenuItem(142) // Stop
        assertEquals(app.getString(R.string.dyna_wall_stopped), ShadowToast.getTextOfLatestToast())
        waitUntil { main.menuTitles() == listOf(start, deleteAll, settings) }
        // After Stop, the single work under the name is in the CANCELLED state.
        assertEquals(WorkInfo.State.CANCELLED, work().single().state)
    }

    @Test
    fun deleteAllConfirmedRemovesFilesRowsAndWorkThenStartAsksForImages() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val images = seedDynamicWall(app, 2)
        val main = openDynamicWall()
        waitUntil { main.grid().adapter?.itemCount == 2 }
        shadowOf(main).clickMenuItem(141) // Start
        waitUntil { main.menuTitles().contains(stop) }

        shadowOf(main).clickMenuItem(144) // Delete all
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The wait ends only when the grid is empty and none of the seeded files is left on disk.
        waitUntil { main.grid().adapter?.itemCount == 0 && images.none { File(it.filePath).exists() } }
        // The DAO read goes through offMain, away from the main thread.
        assertTrue(offMain { AppDB.companion.getInstance(app).quadeTixImageDao.all }.isEmpty())
        waitUntil { main.menuTitles().contains(start) }
        assertEquals(WorkInfo.State.CANCELLED, work().single().state)

        // With no images left, Start shows a toast asking for images first.
        shadowOf(main).clickMenuItem(141) // Start with no images
        assertEquals(app.getString(R.string.add_images_to_dyna_wall_first), ShadowToast.getTextOfLatestToast())
        shadowOf(main).clickMenuItem(145) // Settings
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(settings, main.title)
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.contentFrameLayout) is SettingsFragment)
    }
}
