/*
 * Checks that an app launch registers exactly one lifecycle callback of type e with the
 * application, and that pausing and resuming SplashActivity change what that callback's b.d holds.
 * kitCallbacks reads Application's private callback list by reflection and keeps only e instances.
 * A second test stores collection_enabled as false in the crash_kit preferences before the
 * Crashlytics init provider is created, and then expects no such callback.
 */
package d.c.a

import android.app.Application
import com.crashlytics.android.CrashlyticsInitProvider
import com.quavitec.flickrwallpaper.ui.splash.SplashActivity
import d.c.a.c.e
import i.a.a.a.f_2
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.Host

@RunWith(RobolectricTestRunner::class)
class CrashlyticsKitTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The kit's lifecycle callbacks (d.c.a.c.e) registered with the application. */
    private fun kitCallbacks() = Application::class.java.getDeclaredField("mActivityLifecycleCallbacks")
        .run { isAccessible = true; (get(app) as List<*>).filterIsInstance<e>() }

    @Test
    fun appLaunchStartsTheKitGroupAndItsCallbacksSeeTheActivities() {
        Host.boot()
        val splash = Host.launch<SplashActivity>(Host.launcherIntent(app))
        // Each entry in k must be the very instance that getKit returns for its class.
        f_2.getKit(a::class.java)!!.k.forEach { assertSame(it, f_2.getKit(it.javaClass)) }

        // single() fails if no e callback or more than one was registered.
        val detector = kitCallbacks().single().b
        splash.pause() // a pause arms the background check
        assertNotNull(detector.d.get())
        splash.resume() // a resume cancels it
        assertNull(detector.d.get())
    }

    @Test
    fun collectionOffStartsNothing() {
        // commit writes synchronously, so the provider created on the next line already reads
        // false.
        app.getSharedPreferences("crash_kit", 0).edit().putBoolean("collection_enabled", false).commit()
        Robolectric.setupContentProvider(CrashlyticsInitProvider::class.java)
        assertTrue(kitCallbacks().isEmpty())
    }
}
