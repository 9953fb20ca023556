package testsupport

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.core.Preferences
import com.google.android.material.navigation.NavigationView
import com.quavitec.flickrwallpaper.R
import com.quavitec.flickrwallpaper.ui.main.MainNavActivity

/** The app's main screen as a user reaches it: started after the first-start defaults. */
class MainScreen {
    val app = Host.boot()
    private val controller = run {
        Preferences.instance.setDefaults(app)
        Host.launch<MainNavActivity>(Intent(app, MainNavActivity::class.java)).visible()
    }

    /** The activity on screen; a recreation replaces it. */
    val activity: MainNavActivity get() = controller.get()

    /** Taps the drawer entry. */
    fun open(itemId: Int) {
        activity.findViewById<NavigationView>(R.id.navView).menu.performIdentifierAction(itemId, 0)
    }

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
