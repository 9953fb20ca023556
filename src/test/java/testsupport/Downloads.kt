package testsupport

import app.core.WallpaperUtils
import app.downloads.DownloadsFragment
import com.quavitec.flickrwallpaper.R
import java.io.File

/** [count] images in the download directory, as downloads leave them (the API stand-in's images). */
fun downloaded(count: Int): List<File> {
    val images = File("stubs/apistub/images").listFiles()!!.sorted()
    return (0 until count).map { images[it % images.size].copyTo(File(WallpaperUtils.Companion.getDownloadDirectory(), "$it.jpg")) }
}

/** Opens Downloads from the drawer, allows the storage prompt and waits for [count] images. */
fun MainScreen.openDownloads(count: Int): DownloadsFragment {
    open(R.id.nav_downloads)
    val downloads = shown<DownloadsFragment>()
    activity.allowRequestedPermissions()
    passTime(100)
    waitUntil { downloads.downloadedImages.size == count }
    return downloads
}
