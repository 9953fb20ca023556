package testsupport

import android.app.Activity
import android.os.Looper
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.quavitec.flickrwallpaper.R
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Lets [millis] of clock time pass on the main thread (delayed posts, animations). */
fun passTime(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** The item titled [title] in the toolbar menu of [this], if shown (menus built in code with their own ids). */
fun Activity.menuItem(title: Int): MenuItem? = findViewById<Toolbar>(R.id.toolbar).menu.let { menu ->
    (0 until menu.size()).map { menu.getItem(it) }.firstOrNull { it.title == getString(title) }
}

/** Taps the toolbar's menu item titled [title] (also when it sits in the overflow). */
fun Activity.tapMenuItem(title: Int) {
    idle()
    findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(checkNotNull(menuItem(title)) { "no menu item ${getString(title)}" }.itemId, 0)
    idle()
}

/** The user allows the permissions [this] asked for last, answering the prompt. */
fun Activity.allowRequestedPermissions() {
    val request = checkNotNull(shadowOf(this).lastRequestedPermission) { "no permission asked" }
    shadowOf(application).grantPermissions(*request.requestedPermissions)
    onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
    idle()
}

/** The activity [caller] started last for a result, launched as Android would. */
class Started<T : Activity>(private val caller: Activity) {
    private val request = checkNotNull(shadowOf(caller).nextStartedActivityForResult) { "nothing started for a result" }

    /** Drives it; recreate() is what a configuration change does. */
    val controller: ActivityController<T> = Host.launch(request.intent)

    /** The activity on screen; a recreation replaces it. */
    val activity: T get() = controller.get()

    /** Presses back in it, and hands the result it finishes with to [caller]. */
    fun back() {
        activity.onBackPressed()
        idle()
        shadowOf(caller).receiveResult(request.intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        idle()
    }
}
