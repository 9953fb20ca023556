/*
 * Boots the host and starts the app through startApp. It then prints the launcher class, the
 * title, the drawer items and the content fragment, and renders the root view into a PNG. In the
 * printed drawer line, the checked item is wrapped in brackets and hidden items get a (hidden)
 * suffix.
 */
package start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import com.quavitec.flickrwallpaper.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testsupport.Host
import testsupport.startApp
import java.io.File
import java.time.Duration

/**
 * The start command (README): launches the manifest's launcher activity as Android would, lets the
 * splash finish, prints what the main screen shows and saves a screenshot under target/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val app = Host.boot()
        val main = startApp().visible().get()
        println("launcher: ${Host.launcherIntent(app).component?.className} -> ${main.javaClass.name}")
        // One second of looper time lets posted UI work settle before the menu and title are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val menu = main.findViewById<NavigationView>(R.id.navView).menu
        println("title: ${main.title}")
        println("drawer: " + (0 until menu.size()).map { menu.getItem(it) }
            .joinToString { (if (it.isChecked) "[${it.title}]" else "${it.title}") + if (it.isVisible) "" else " (hidden)" })
        println("screen: ${main.supportFragmentManager.findFragmentById(R.id.contentFrameLayout)?.javaClass?.simpleName}")

        val root = main.findViewById<DrawerLayout>(R.id.drawerLayout).rootView
        // The bitmap takes the root's laid-out size; a zero width or height would make
        // createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // mkdirs creates target/screenshots relative to the working directory before the stream is
        // opened.
        val file = File("target/screenshots/main-screen.png").apply { parentFile.mkdirs() }
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
    }
}
