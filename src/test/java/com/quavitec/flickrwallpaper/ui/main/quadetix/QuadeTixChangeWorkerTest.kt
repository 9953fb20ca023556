/*
 * Tests the periodic dynamic-wall change that WorkManager runs under the unique name
 * QuadeTixChangeWork. State is shared through the currentWallpaperId preference, which each worker
 * run moves to the next seeded image. The shadowed WallpaperManager is also shared: its bitmap per
 * flag shows which screens were set. workSpec reads the stored WorkSpec behind the unique work to
 * check its delay and constraints. runWorker enqueues a one-time copy of the worker and waits on
 * its LiveData until the state is finished.
 */
package com.quavitec.flickrwallpaper.ui.main.quadetix

import android.Manifest
import android.app.WallpaperManager
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.core.Preferences
import app.quadetix.ui.QuadeTixViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testsupport.Host
import testsupport.await
import testsupport.offMain
import testsupport.openDynamicWall
import testsupport.seedDynamicWall
import testsupport.waitUntil
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QuadeTixChangeWorkerTest {
    private val app = Host.boot()
    private val prefs = Preferences.instance
    private val wallpapers = shadowOf(WallpaperManager.getInstance(app))

    init {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * single() expects exactly one entry for the unique name. The spec is looked up through
     * offMain because the work database is Room.
     */
    private fun workSpec() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("QuadeTixChangeWork").get().single()
        .let { offMain { WorkManagerImpl.getInstance(app).workDatabase.workSpecDao().getWorkSpec(it.id.toString())!! } }

    /** One run of the worker, as WorkManager runs it. */
    private fun runWorker(): WorkInfo.State {
        val run = OneTimeWorkRequest.from(QuadeTixChangeWorker::class.java)
        WorkManager.getInstance(app).enqueue(run)
        // await idles the main looper until a finished state arrives, so a run that never finishes
        // fails the test at waitUntil's 20-second limit.
        return WorkManager.getInstance(app).getWorkInfoByIdLiveData(run.id).await { it.state.isFinished }.state
    }

    @Test
    fun startSchedulesThePeriodicChangeThatSetsTheNextImageOnTheChosenScreens() {
        // With home turned off, only the lock screen should receive the image; the system-flag
        // check below must stay null.
        prefs.setBoolean("set_dynamic_wall_home", false)
        val (first, second) = seedDynamicWall(app, 2)
        // Starting from the first of two images, the first run must move the id to the second.
        prefs.setInt("currentWallpaperId", first.id)

        val main = openDynamicWall()
        shadowOf(main).clickMenuItem(141) // Start
        val spec = workSpec()
        // A zero initial delay means Start changes the wallpaper at once instead of after a
        // period.
        assertEquals(0L, spec.initialDelay)
        // Host.boot sends a sticky battery broadcast at 100 of 100, so this constraint is
        // satisfied and the work can run.
        assertTrue(spec.constraints.requiresBatteryNotLow())
        waitUntil { prefs.getInt("currentWallpaperId", -1) == second.id && wallpapers.getBitmap(WallpaperManager.FLAG_LOCK) != null }
        assertNull(wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM))

        // what Settings does after a change: the work anew, five minutes on
        QuadeTixViewModel(app).scheduleWallpaperWork(true)
        // Rescheduling with true gives the work a five-minute initial delay, that is 300000 ms.
        assertEquals(TimeUnit.MINUTES.toMillis(5), workSpec().initialDelay)
    }

    @Test
    fun afterTheLastImageTheWorkerWrapsToTheFirst() {
        val images = seedDynamicWall(app, 3)
        // Starting from the last of three ids, the next run must wrap to the first instead of
        // stopping.
        prefs.setInt("currentWallpaperId", images.last().id)

        assertEquals(WorkInfo.State.SUCCEEDED, runWorker())
        assertEquals(images.first().id, prefs.getInt("currentWallpaperId", -1))
        // With set_dynamic_wall_home left at its default, both the lock and the system wallpapers
        // are set.
        assertNotNull(wallpapers.getBitmap(WallpaperManager.FLAG_LOCK))
        assertNotNull(wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM))
    }

    @Test
    fun withNoImagesTheWorkerSucceedsAndChangesNothing() {
        assertEquals(WorkInfo.State.SUCCEEDED, runWorker())
        // -1 is only the read default here, so this shows the worker wrote no id when the list is
        // empty.
        assertEquals(-1, prefs.getInt("currentWallpaperId", -1))
        assertNull(wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM))
    }
}
