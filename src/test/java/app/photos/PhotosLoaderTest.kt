/*
 * Runs PhotosLoader directly against four LiveData holders it writes into, then checks the
 * resulting UiState and page values in four cases: an Unsplash error body, an unknown Flickr
 * method, an empty search and a missing context. The loader runs through offMain, and the main
 * looper is then idled so the posted values are there before state.value is read.
 */
package app.photos

import android.content.Context
import android.os.Looper
import app.core.Preferences
import app.network.UiState
import com.quavitec.flickrwallpaper.repositories.photos.Photo
import androidx.lifecycle.MutableLiveData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.Host
import testsupport.offMain
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
class PhotosLoaderTest {
    private val app = Host.boot()
    private val state = MutableLiveData<UiState>()
    private val photos = MutableLiveData<ArrayList<Photo>>()
    private val page = MutableLiveData<Int>()
    private val pages = MutableLiveData<Int>()

    /**
     * The context defaults to the app. Passing null wraps a null in the WeakReference, as when the
     * screen is gone.
     */
    private fun load(method: String, searchText: String? = null, context: Context? = app): UiState {
        offMain { PhotosLoader(state, photos, page, method, null, searchText, pages, WeakReference(context), "latest").run() }
        shadowOf(Looper.getMainLooper()).idle()
        return state.value!!
    }

    @Test
    fun unsplashErrorBodyBecomesTheMessageAndEndsTheList() {
        // With an empty access key, the message must carry the OAuth error text, and loading more
        // must stop.
        Preferences.instance.setString("accessKey", "")
        val done = load("unsplash.photos")
        assertTrue(done.message.contains("OAuth error: The access token is invalid"))
        assertTrue(done.isStopLoadMoreRecursiveCall)
    }

    @Test
    fun flickrFailureMessageEndsTheList() {
        val done = load("flickr.photos.unknown")
        assertEquals("Method \"flickr.photos.unknown\" not found", done.message)
        assertTrue(done.isStopLoadMoreRecursiveCall)
    }

    @Test
    fun searchWithoutResultsReachesTheEnd() {
        Preferences.instance.setString("accessKey", "key")
        // A search with no matches ends the list with an empty message and a page count of 0.
        val done = load("unsplash.photos.search", "nothing-like-this")
        assertTrue(done.isStopLoadMoreRecursiveCall)
        assertEquals("", done.message)
        assertEquals(0, pages.value)
    }

    @Test
    fun pageStepsBackWhenTheContextIsGone() {
        load("flickr.photos.getRecent", context = null)
        assertEquals(0, page.value)
        assertTrue(photos.value!!.isEmpty())
    }
}
