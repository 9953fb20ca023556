/*
 * Tests pause and resume handling against a scheduler the test drives by hand. ManualScheduler
 * returns a real future due a day later, so cancelling it works normally. The actual command waits
 * in a list keyed by virtual time and runs from advance only if that future was not cancelled. The
 * test feeds lifecycle calls through e, records the types passed to a, and counts calls to c on
 * the x subclass to see when a scheduled check fires.
 */
package d.c.a.c

import android.app.Activity
import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class BackgroundCheckTest {
    /** Runs scheduled tasks only when the test moves its clock on; cancelled ones never. */
    private class ManualScheduler : ScheduledThreadPoolExecutor(1) {
        private var now = 0L
        private val due = mutableListOf<Pair<Long, Runnable>>()

        override fun schedule(command: Runnable, delay: Long, unit: TimeUnit): ScheduledFuture<*> {
            // The real task is empty and a day away, so it does not run during the test; it only
            // supplies a cancellable future.
            val future = super.schedule(Runnable {}, 1, TimeUnit.DAYS)
            // The due time is the virtual clock plus the delay in ms: at now 0 with a 5 s delay it
            // is due at 5000.
            due += now + unit.toMillis(delay) to Runnable { if (!future.isCancelled) command.run() }
            return future
        }

        fun advance(millis: Long) {
            now += millis
            // filter copies the due entries first, so removing them from the list while they run
            // does not disturb the iteration.
            due.filter { it.first <= now }.forEach { due.remove(it); it.second.run() }
        }
    }

    @Test
    fun pauseArmsOneCheckThatResumeCancelsAndThatRunsAfterFiveSeconds() {
        val scheduler = ManualScheduler()
        val detector = j_2(scheduler)
        val seen = mutableListOf<z.c>()
        var backgrounds = 0
        val manager = object : x(scheduler) {
            override fun a(activity: Activity, type: z.c) { seen += type }
            override fun c() { backgrounds++ }
        }
        detector.b.add(manager)
        val callbacks: Application.ActivityLifecycleCallbacks = e(manager, detector)
        val activity = Robolectric.buildActivity(Activity::class.java).get()

        callbacks.onActivityPaused(activity)
        callbacks.onActivityPaused(activity) // still paused: no second check
        // After two pauses this must still be the future armed by the first one.
        val first = detector.d.get()
        callbacks.onActivityResumed(activity)
        assertTrue(first.isCancelled)
        assertNull(detector.d.get())
        // Advancing past the delay shows that the cancelled check never runs.
        scheduler.advance(5_000)
        assertEquals(0, backgrounds)

        callbacks.onActivityPaused(activity) // a pause after the resume arms a new check
        assertNotNull(detector.d.get())
        // 4999 ms is one short of the 5000 ms delay, so nothing fires yet; the next 1 ms reaches
        // it exactly.
        scheduler.advance(4_999)
        assertEquals(0, backgrounds)
        scheduler.advance(1)
        assertEquals(1, backgrounds)
        assertNull(detector.d.get())
        // Every lifecycle call reaches a, including the repeated pause.
        assertEquals(listOf(z.c.PAUSE, z.c.PAUSE, z.c.RESUME, z.c.PAUSE), seen)
        scheduler.shutdownNow()
    }
}
