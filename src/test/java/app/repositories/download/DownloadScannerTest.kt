/*
 * Checks that refreshing downloads keeps only images from the app's download directory. One image
 * is copied there, and two more are copied elsewhere and scanned into the media store: one in
 * another Pictures folder, one in a DCIM folder with the same name. After refreshDownloads, the
 * DAO must hold only the first file's URI.
 */
package app.repositories.download

import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import app.core.WallpaperUtils
import com.quavitec.flickrwallpaper.repositories.AppDB
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.Host
import testsupport.await
import testsupport.waitUntil
import java.io.File
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
class DownloadScannerTest {
    private val app = Host.boot()

    @Test
    fun keepsOnlyTheImagesOfTheDownloadDirectory() {
        val image = File("stubs/apistub/images/sea.png")
        val kept = image.copyTo(File(WallpaperUtils.Companion.getDownloadDirectory(), "kept.jpg"))
        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        val dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
        // known to the media store already, as other apps' scans leave them: another folder, and one
        // of the same name outside Pictures
        val others = listOf(File(pictures, "Other/a.jpg"), File(dcim, "Ultimate Wallpaper/b.jpg")).onEach { image.copyTo(it) }
        var scanned = 0
        // The two parent folders are scanned, and the callback counts each completion, so waiting
        // for 2 means both scans have reported.
        MediaScannerConnection.scanFile(app, others.map { it.parent }.toTypedArray(), null) { _, _ -> scanned++ }
        waitUntil { scanned == 2 }

        val repository = DownloadRepositoryImpl()
        repository.refreshDownloads(WeakReference(app))
        repository.uiState.await { !it.isProcessing }
        val rows = AppDB.companion.getInstance(app).getDownloadedImageDao().observeAll().await()
        assertEquals(listOf(Uri.fromFile(kept).toString()), rows.map { it.filePathUriString })
    }
}
