package d.c.a

import android.app.Activity
import app.core.AppLogger
import com.quavitec.flickrwallpaper.ui.splash.SplashActivity
import com.crashlytics.android.CrashlyticsInitProvider
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import testsupport.Host
import testsupport.waitUntil
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CrashlyticsKitTest {
    private val app = RuntimeEnvironment.getApplication()
    private val fabricDir get() = File(app.filesDir, ".Fabric")
    private val sessionFile get() = File(fabricDir, "com.crashlytics.sdk.android:answers/session_analytics.tap")

    @Test
    fun appLaunchStartsTheKitWhichRecordsActivityLifecycleAndLoggedExceptions() {
        Host.boot()
        Host.launch<SplashActivity>(Host.launcherIntent(app)).pause().stop()

        waitUntil { sessionFile.exists() && sessionFile.readLines().size == 4 }
        val events = sessionFile.readLines().map(::JSONObject)
        assertEquals(listOf("START", "RESUME", "PAUSE", "STOP"), events.map { it.getString("type") })
        assertTrue(events.all {
            it.getString("appBundleId") == app.packageName &&
                it.getJSONObject("details").getString("activity") == SplashActivity::class.java.name
        })

        val boom = IllegalStateException("boom")
        AppLogger.log(boom)
        assertTrue(ShadowLog.getLogsForTag("CrashlyticsCore").any { it.throwable === boom })
    }

    @Test
    fun nothingIsRecordedWhenCollectionIsOff() {
        app.getSharedPreferences("com.google.firebase.crashlytics.prefs", 0).edit()
            .putBoolean("firebase_crashlytics_collection_enabled", false).commit()
        Robolectric.setupContentProvider(CrashlyticsInitProvider::class.java)
        Robolectric.buildActivity(Activity::class.java).setup().pause().stop()

        Thread.sleep(300) // the kit would record on its own thread
        assertFalse(fabricDir.exists())
    }
}
