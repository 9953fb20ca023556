package testsupport

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import app.core.WallpaperUtils
import app.repositories.quadetix.QuadeTixDaoImpl
import com.quavitec.flickrwallpaper.R
import com.quavitec.flickrwallpaper.repositories.AppDB
import com.quavitec.flickrwallpaper.repositories.quadetix.QuadeTixImage
import com.quavitec.flickrwallpaper.ui.main.MainNavActivity
import java.io.File

/** A JPEG photo of [width] x [height] pixels, as a camera or a download leaves it (needs native graphics). */
fun writeJpeg(file: File, width: Int = 600, height: Int = 400): File {
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
    file.parentFile?.mkdirs()
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    return file
}

/** Dynamic-wall images as the "Add to dynamic wall" cropper leaves them: a file in its folder and a row each. */
fun seedDynamicWall(app: Application, count: Int): List<QuadeTixImage> {
    val dao = AppDB.companion.getInstance(app).quadeTixImageDao as QuadeTixDaoImpl
    val dir = WallpaperUtils.INSTANCE.quadeTixDir
    return offMain {
        (1..count).forEach { dao.__insertionAdapterOfQuadeTixImage.a(QuadeTixImage(0, writeJpeg(File(dir, "wall$it.jpg")).path)) }
        dao.all
    }
}

/** The main screen with Dynamic wall picked in its drawer. */
fun openDynamicWall(): MainNavActivity = launchMain().get().also { it.tapDrawer(R.id.nav_dynamic_wall) }
