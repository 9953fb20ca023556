/*
 * Starts a download from the text "not a url" and waits for the state to turn into a failure. It
 * then checks that progress stays 0, no file path is set, the same description appears as a toast
 * and the download directory stays empty.
 */
package app.repositories.download

import app.core.WallpaperUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import testsupport.Host
import testsupport.await
import testsupport.waitUntil
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
class DownloadTaskTest {
    private val app = Host.boot()

    @Test
    fun aBadUrlEndsInAFailedStateAndAToastWithNothingSaved() {
        val state = DownloadRepositoryImpl().startDownload("photo", "not a url", false, false, WeakReference(app), "")
        val failed = state.await { it.description.startsWith("Download failed") }
        assertEquals(0, failed.progressPercent)
        assertEquals("", failed.downloadedFilePath)
        waitUntil { ShadowToast.getTextOfLatestToast() == failed.description }
        assertTrue(WallpaperUtils.Companion.getDownloadDirectory().list()!!.isEmpty())
    }
}
