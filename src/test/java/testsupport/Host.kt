package testsupport

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.BatteryManager
import android.provider.MediaStore
import apistub.PhotoApiStandIn
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.crashlytics.android.CrashlyticsInitProvider
import com.quavitec.flickrwallpaper.repositories.AppDB
import com.squareup.picasso.PicassoProvider
import mediastub.MediaStoreStandIn
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.util.concurrent.Executors

/**
 * The host's part, as Android would do it before and around the app's own code: the providers the
 * manifest declares (Robolectric creates none), the platform's media store and WorkManager's start-up
 * initializer; and the stand-in for the two web APIs, which no run may reach outside this machine.
 */
object Host {
    /** The stand-in for Flickr and Unsplash, one per test run, which the app is pointed at. */
    val api: PhotoApiStandIn by lazy {
        PhotoApiStandIn.start(File("stubs/apistub")).also { System.setProperty("photo.api.base.url", it.baseUrl()) }
    }

    fun boot(): Application {
        val app = RuntimeEnvironment.getApplication()
        api
        Robolectric.setupContentProvider(PicassoProvider::class.java, "${app.packageName}.com.squareup.picasso")
        Robolectric.setupContentProvider(CrashlyticsInitProvider::class.java, "${app.packageName}.crashlyticsinitprovider")
        AppDB.INSTANCE = null // a fresh process opens its own database, not the last test's
        // The platform's media store, and shared storage laid out as on a device (Pictures under its root)
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, MediaStore.AUTHORITY)
        RuntimeEnvironment.getTempDirectory().createIfNotExists("storage").let {
            ShadowEnvironment.setExternalStorageDirectory(it)
            ShadowEnvironment.setExternalStoragePublicDirectory(it)
        }
        // Each start is a new process: no library singleton left from an earlier one (its application, its storage paths)
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").run { isAccessible = true; set(null, null) }
        FileProvider::class.java.getDeclaredField("sCache").run { isAccessible = true; (get(null) as MutableMap<*, *>).clear() }
        val configuration = Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build()
        // What WorkManagerInitializer does, as a fresh instance for this application
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, configuration, WorkManagerTaskExecutor(configuration.taskExecutor)))
        // A device always reports its battery (WorkManager's battery constraints read this sticky broadcast)
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 100).putExtra(BatteryManager.EXTRA_SCALE, 100))
        return app
    }

    /** The launcher activity's intent, resolved from the manifest as the home screen would. */
    fun launcherIntent(app: Application): Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    /** The activity the intent names, created and resumed as Android starts it. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> launch(intent: Intent): ActivityController<T> =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup()
}
