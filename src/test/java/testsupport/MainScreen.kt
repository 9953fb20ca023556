package testsupport

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.gallery.PhotoListFragment
import com.google.android.material.navigation.NavigationView
import com.quavitec.flickrwallpaper.R
import com.quavitec.flickrwallpaper.ui.main.MainNavActivity
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** Runs what the main thread has queued (fragment transactions, posted callbacks, layout). */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** The main screen started directly, for tests that need none of the first start's defaults. */
fun launchMain(): ActivityController<MainNavActivity> =
    Host.launch<MainNavActivity>(Intent(RuntimeEnvironment.getApplication(), MainNavActivity::class.java)).also { idle() }

/** The app started as a user starts it: the launcher activity, then the main screen its splash opens. */
fun startApp(): ActivityController<MainNavActivity> {
    val app = RuntimeEnvironment.getApplication()
    Host.launch<Activity>(Host.launcherIntent(app))
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
    return Host.launch<MainNavActivity>(shadowOf(app).nextStartedActivity ?: error("the splash opened nothing")).also { idle() }
}

/** Taps the drawer item [id]. */
fun MainNavActivity.tapDrawer(id: Int) {
    findViewById<NavigationView>(R.id.navView).menu.performIdentifierAction(id, 0)
    idle()
}

/** Taps the toolbar's menu item [id] (also when it sits in the overflow). */
fun MainNavActivity.tapToolbarItem(id: Int) {
    idle()
    val menu = findViewById<Toolbar>(R.id.toolbar).menu
    checkNotNull(menu.findItem(id)) { "no toolbar item $id" }
    menu.performIdentifierAction(id, 0)
    idle()
}

/**
 * Lets the drawer finish sliding: the frames pass, and the scroll step each frame's drawing would
 * run (nothing draws the window here) moves the drawer to its end.
 */
fun DrawerLayout.settle() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    computeScroll()
    idle()
}

/** The dialog shown last. */
fun latestDialog(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog

/** Taps row [position] of the list dialog shown last. */
fun tapDialogRow(position: Int) {
    val list = latestDialog().listView
    list.performItemClick(list.adapter.getView(position, null, list), position, list.adapter.getItemId(position))
    idle()
}

/** A photo grid whose rows have all loaded. */
fun PhotoListFragment.loaded() = photos.isNotEmpty() && photos.none { it == null }

/** The app's main screen as a user reaches it from the launcher. */
class MainScreen {
    val app = Host.boot()
    private val controller = startApp().visible()

    /** The activity on screen; a recreation replaces it. */
    val activity: MainNavActivity get() = controller.get()

    /** Taps the drawer entry. */
    fun open(itemId: Int) = activity.tapDrawer(itemId)

    /** The screen shown once it is a [T] for which [ready] holds. */
    inline fun <reified T : Fragment> shown(crossinline ready: (T) -> Boolean = { true }): T {
        var shown: T? = null
        waitUntil { shown = activity.supportFragmentManager.findFragmentById(R.id.contentFrameLayout) as? T; shown?.let(ready) ?: false }
        return shown!!
    }

    /** Taps row [position] of the screen's list. */
    fun tapRow(fragment: Fragment, position: Int) {
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerViewCommon)
        list.scrollToPosition(position)
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        val row: View = list.findViewHolderForAdapterPosition(position)!!.itemView
        (row.findViewById<View>(R.id.rowImageView) ?: row).performClick()
    }
}
