/*
 * Checks that the main activity's isReady follows network changes. The nested change helper sets
 * the shadow ConnectivityManager's active network info, reports the change to every registered
 * network callback, and then idles before each assertion reads isReady.
 */
package app.base

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkInfo
import testsupport.Host
import testsupport.idle
import testsupport.launchMain

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {
    private val app = Host.boot()

    @Test
    fun connectionChangesReachIsReady() {
        val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        val main = launchMain().get()
        assertTrue(main.isReady)

        fun change(state: NetworkInfo.State, report: (ConnectivityManager.NetworkCallback) -> Unit) {
            connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.valueOf(state.name), ConnectivityManager.TYPE_WIFI, 0, true, state))
            connectivity.networkCallbacks.forEach(report)
            idle()
        }
        change(NetworkInfo.State.DISCONNECTED) { it.onLost(ShadowNetwork.newInstance(1)) }
        assertFalse(main.isReady)
        change(NetworkInfo.State.CONNECTED) { it.onAvailable(ShadowNetwork.newInstance(1)) }
        assertTrue(main.isReady)
    }
}
