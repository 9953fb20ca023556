/*
 * Runs a download end to end from the photo viewer while a local HTTP server records calls to the
 * photo API's download endpoint. It then checks the recorded request, the saved file's folder and
 * bytes, its media-store row, the finished dialog and its share intent. A second download followed
 * by a recreate checks that the dialog, found by its tag, comes back still finished with its
 * actions enabled.
 */
package app.download

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.widget.Button
import android.widget.TextView
import app.core.Preferences
import app.core.WallpaperUtils
import app.ui.gallery.PhotoListFragment
import com.quavitec.flickrwallpaper.R
import com.quavitec.flickrwallpaper.ui.viewer.ImageViewerActivity
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.Host
import testsupport.MainScreen
import testsupport.Started
import testsupport.idle
import testsupport.loaded
import testsupport.menuItem
import testsupport.tapMenuItem
import testsupport.waitUntil
import java.io.File
import java.net.InetSocketAddress
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class DownloadDialogFragmentTest {
    private val screen = MainScreen()

    @Test
    fun downloadIsCountedAtUnsplashSavedScannedAndSharedAndTheDialogOutlivesRecreation() {
        Preferences.instance.setString("accessKey", "key")
        screen.open(R.id.nav_ultimate_photos)
        val grid = screen.shown<PhotoListFragment> { it.loaded() }
        val photo = grid.photos[0]!!
        screen.tapRow(grid, 0)
        val started = Started<ImageViewerActivity>(screen.activity)
        val viewer = started.activity
        waitUntil { viewer.menuItem(R.string.action_download) != null }

        // Unsplash's download endpoint, answered here by a recorder so that the call can be seen
        val counted = mutableListOf<String>()
        // Port 0 lets the system pick a free port. Each request path is added under a lock because
        // the server's handler may run on another thread, and the reply is an empty 200 (length
        // -1).
        val unsplash = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { synchronized(counted) { counted += it.requestURI.path }; it.sendResponseHeaders(200, -1); it.close() }
            start()
        }
        // The system property points the API base URL at the recorder. The finally block puts back
        // the Host API's base URL and stops the server even if the tap or the wait throws, so
        // later steps use the normal base URL.
        System.setProperty("photo.api.base.url", "http://127.0.0.1:${unsplash.address.port}/")
        val dialog = try {
            viewer.tapMenuItem(R.string.action_download)
            // A null state counts as 0, so the wait ends only once progress reaches 100.
            viewer.downloadDialog!!.also { dialog -> waitUntil { (dialog.downloadState?.progressPercent ?: 0) == 100 } }
        } finally {
            System.setProperty("photo.api.base.url", Host.api.baseUrl())
            unsplash.stop(0)
        }
        assertEquals(listOf("/photos/${photo.id}/download"), counted)

        val file = File(dialog.downloadState!!.downloadedFilePath)
        assertEquals(WallpaperUtils.Companion.getDownloadDirectory(), file.parentFile)
        assertArrayEquals(URL(photo.urls!!.full).readBytes(), file.readBytes())
        // The media store is polled until exactly one row has this file's path in its _data
        // column, rather than checked once.
        waitUntil { screen.app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, "_data=?", arrayOf(file.path), null)!!.use { it.count } == 1 }

        val view = dialog.requireView()
        assertEquals(viewer.getString(R.string.download_success), view.findViewById<TextView>(R.id.txtDownloadState).text)
        listOf(R.id.btnShare, R.id.btnSetWallpaper, R.id.btnAddToQuadeTix).forEach { assertTrue(view.findViewById<Button>(it).isEnabled) }
        view.findViewById<Button>(R.id.btnShare).performClick()
        idle()
        val share = shadowOf(viewer).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        val stream = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("${viewer.packageName}.fileprovider", stream.authority)
        assertEquals(file.name, stream.lastPathSegment)
        // After the share click, nothing is left in the fragment manager under the dialog's tag.
        assertNull(viewer.supportFragmentManager.findFragmentByTag("download_dialog"))

        // a recreation (a rotation) hands the dialog its saved state: it stays, done, with its actions
        viewer.tapMenuItem(R.string.action_download)
        waitUntil { (viewer.downloadDialog!!.downloadState?.progressPercent ?: 0) == 100 }
        started.controller.recreate()
        idle()
        val restored = started.activity.supportFragmentManager.findFragmentByTag("download_dialog")!!.requireView()
        assertEquals(viewer.getString(R.string.download_success), restored.findViewById<TextView>(R.id.txtDownloadState).text)
        assertTrue(restored.findViewById<Button>(R.id.btnSetWallpaper).isEnabled)
    }
}
