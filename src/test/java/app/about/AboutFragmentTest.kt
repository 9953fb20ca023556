/*
 * Opens the About screen from the main activity's drawer, checks the version text, then clicks the
 * store row and the share row. For each click it checks the intent that was started, reading them
 * in click order from the application shadow's queue of started activities.
 */
package app.about

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.quavitec.flickrwallpaper.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.Host
import testsupport.launchMain
import testsupport.tapDrawer

@RunWith(RobolectricTestRunner::class)
class AboutFragmentTest {
    private val app = Host.boot()

    @Test
    fun showsVersionAndOpensStorePageAndSharesTheAppLink() {
        val main = launchMain().get()
        main.tapDrawer(R.id.nav_about)
        assertEquals("Version 3.3", main.findViewById<TextView>(R.id.txtVersion).text.toString())

        main.findViewById<View>(R.id.relOpenInPlayStore).performClick()
        val rate = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, rate.action)
        assertEquals(Uri.parse("market://details?id=${app.packageName}"), rate.data)

        main.findViewById<View>(R.id.relShareAppLink).performClick()
        // The share click's started intent carries the ACTION_SEND intent in EXTRA_INTENT, as a
        // chooser does, so the test unwraps it before checking.
        val share = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("https://play.google.com/store/apps/details?id=${app.packageName}", share.getStringExtra(Intent.EXTRA_TEXT))
    }
}
