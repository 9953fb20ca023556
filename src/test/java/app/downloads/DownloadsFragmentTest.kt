/*
 * Creates three downloaded files, opens the Downloads screen through openDownloads(3), and
 * compares the row URIs with the files' file URIs as sets, so row order is not checked. It then
 * confirms Delete all and checks that the rows, the files in the folder and the media-store rows
 * in the Ultimate Wallpaper bucket are all gone.
 */
package app.downloads

import android.content.DialogInterface
import android.net.Uri
import android.provider.MediaStore
import com.quavitec.flickrwallpaper.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.MainScreen
import testsupport.downloaded
import testsupport.latestDialog
import testsupport.openDownloads
import testsupport.tapMenuItem
import testsupport.waitUntil

@RunWith(RobolectricTestRunner::class)
class DownloadsFragmentTest {
    private val screen = MainScreen()

    @Test
    fun listsTheDownloadDirectoryOnceStorageIsAllowedAndDeleteAllRemovesFilesRowsAndMediaEntries() {
        val files = downloaded(3)
        val downloads = screen.openDownloads(3)
        assertEquals(files.map { Uri.fromFile(it).toString() }.toSet(), downloads.downloadedImages.map { it.filePathUriString }.toSet())

        screen.activity.tapMenuItem(R.string.delete_all)
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The test waits for an empty list before it reads the folder and the media store.
        waitUntil { downloads.downloadedImages.isEmpty() }
        assertEquals(0, files.first().parentFile!!.list()!!.size)
        val entries = screen.app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, "bucket_display_name=?", arrayOf("Ultimate Wallpaper"), null)!!
        assertEquals(0, entries.use { it.count })
    }
}
