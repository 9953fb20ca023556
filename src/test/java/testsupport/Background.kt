package testsupport

import android.os.Looper
import androidx.lifecycle.LiveData
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** Runs [block] on a worker thread (Room refuses the main thread) and returns its result. */
fun <T> offMain(block: () -> T): T =
    Executors.newSingleThreadExecutor().submit<T> { block() }.get(20, TimeUnit.SECONDS)

/** Idles the main looper until [condition] holds, for work that other threads post back to it. */
fun waitUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** Lets [millis] of real time pass while the main looper runs what other threads post to it. */
fun runFor(millis: Long) {
    val end = System.currentTimeMillis() + millis
    waitUntil { System.currentTimeMillis() >= end }
}

/** Observes [this] until it emits a value that [accept] takes, and returns that value. */
fun <T> LiveData<T>.await(accept: (T) -> Boolean = { true }): T {
    var seen: T? = null
    val observer = androidx.lifecycle.Observer<T> { if (it != null && accept(it)) seen = it }
    observeForever(observer)
    try {
        waitUntil { seen != null }
    } finally {
        removeObserver(observer)
    }
    return seen!!
}
