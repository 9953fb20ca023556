/*
 * Lets the user crop an image from an ATTACH_DATA or SEND intent, then either set it as wallpaper
 * or, in dynamic mode, save it to a file. Once storage permission is granted, loadCropImage loads
 * the image into the CropImageView. Only after that load completes are the four aspect tabs wired,
 * and each tab fixes or frees the crop ratio. The save item reaches saveCrop, directly or through
 * the target dialog, and saveCrop starts an async crop whose result CropCompleteHandler receives.
 * The aspect fields and the home/lock flags carry state between these steps.
 */
package com.quavitec.flickrwallpaper.ui.cropper

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders

import com.theartofdev.edmodo.cropper.CropImageView
import com.quavitec.flickrwallpaper.R

import app.resources.ViewIds
import app.base.BaseActivity
import app.wallpaper.CropResultObserver
import app.wallpaper.CropperClickListener
import app.wallpaper.CropperViewModel
import app.wallpaper.SaveCroppedImageAction
import app.wallpaper.SetTargetHandler
import app.wallpaper.WallpaperTargetDialog
import app.core.WallpaperUtils

import java.io.File
import java.util.Timer
import java.util.TimerTask

open class ImageCropperActivity : BaseActivity() {

    private lateinit var viewModel: CropperViewModel
    /**
     * When true, the title names the dynamic wall, the save item skips the target dialog, and the
     * crop is written to a file instead of being applied. onCreate reads it, so it must be set
     * before then to change the title.
     */
    var dynamic = false
    /**
     * Output width of the crop. Zero means free cropping, and saveCrop then derives the width from
     * the crop rect.
     */
    private var aspectWidth = 0
    /**
     * Output height, filled in lazily with the portrait screen height and not changed after that.
     */
    private var aspectHeight = 0
    /**
     * Targets recorded by the latest saveCrop call. CropCompleteHandler reads them when the crop
     * arrives.
     */
    private var setLock = true
    private var setHome = true

    /**
     * Resets all four tab icons and labels to white, then tints the chosen tab with the accent
     * colour and applies its ratio. An id that matches no tab leaves every tab white and the ratio
     * unchanged.
     */
    private fun highlightAspectTab(id: Int) {
        val white = ContextCompat.getColor(this, android.R.color.white)
        val colorAccent = ContextCompat.getColor(this, R.color.colorAccent)

        findViewById<ImageView>(ViewIds.ivWider).setColorFilter(white)
        findViewById<ImageView>(ViewIds.ivStandard).setColorFilter(white)
        findViewById<ImageView>(ViewIds.ivFixed).setColorFilter(white)
        findViewById<ImageView>(ViewIds.ivFree).setColorFilter(white)
        findViewById<TextView>(ViewIds.txtWider).setTextColor(white)
        findViewById<TextView>(ViewIds.txtStandard).setTextColor(white)
        findViewById<TextView>(ViewIds.txtFixed).setTextColor(white)
        findViewById<TextView>(ViewIds.txtFree).setTextColor(white)

        // This is the same lazy fill as in saveCrop; whichever of the two runs first sets the
        // value.
        if (aspectHeight == 0) {
            aspectHeight = orientedScreenHeight
        }
        when (id) {
            R.id.cropWiderLinear -> {
                findViewById<ImageView>(ViewIds.ivWider).setColorFilter(colorAccent)
                findViewById<TextView>(ViewIds.txtWider).setTextColor(colorAccent)
                // Three screen widths over one screen height, e.g. 3240:2400 on a 1080x2400
                // display.
                aspectWidth = orientedScreenWidth * 3
                findViewById<CropImageView>(ViewIds.cropImageView).setAspectRatio(aspectWidth, aspectHeight)
                findViewById<CropImageView>(ViewIds.cropImageView).setFixedAspectRatio(true)
            }
            R.id.cropStandardLinear -> {
                findViewById<ImageView>(ViewIds.ivStandard).setColorFilter(colorAccent)
                findViewById<TextView>(ViewIds.txtStandard).setTextColor(colorAccent)
                // Two screen widths, e.g. 2160:2400.
                aspectWidth = orientedScreenWidth * 2
                findViewById<CropImageView>(ViewIds.cropImageView).setAspectRatio(aspectWidth, aspectHeight)
                findViewById<CropImageView>(ViewIds.cropImageView).setFixedAspectRatio(true)
            }
            R.id.cropFixedLinear -> {
                findViewById<ImageView>(ViewIds.ivFixed).setColorFilter(colorAccent)
                findViewById<TextView>(ViewIds.txtFixed).setTextColor(colorAccent)
                // One screen width, matching the screen's own shape, e.g. 1080:2400.
                aspectWidth = orientedScreenWidth
                findViewById<CropImageView>(ViewIds.cropImageView).setAspectRatio(aspectWidth, aspectHeight)
                findViewById<CropImageView>(ViewIds.cropImageView).setFixedAspectRatio(true)
            }
            R.id.cropFreeLinear -> {
                findViewById<ImageView>(ViewIds.ivFree).setColorFilter(colorAccent)
                findViewById<TextView>(ViewIds.txtFree).setTextColor(colorAccent)
                // Zero tells saveCrop to take the width from the crop rect. The ratio is only
                // unlocked here, not reset.
                aspectWidth = 0
                findViewById<CropImageView>(ViewIds.cropImageView).setFixedAspectRatio(false)
            }
        }
    }

    /**
     * Sets up the toolbar and view model. It loads the image at once if write permission is
     * already granted; otherwise loading waits for onRequestPermissionsResult with request code
     * 131.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.image_cropper_activity)
        setSupportActionBar(findViewById<View>(ViewIds.toolbar) as Toolbar)
        setTitle(if (dynamic) R.string.menu_dynamic_wall else R.string.set_wallpaper)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        viewModel = ViewModelProviders.of(this).get(CropperViewModel::class.java)

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            loadCropImage()
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 131)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Item ids match the ones added in onCreateOptionsMenu
        when (item.itemId) {
            // The rotation cases do not return, so they also fall through to the superclass call
            // below.
            502 -> { findViewById<CropImageView>(ViewIds.cropImageView)?.rotateImage(-90) }
            501 -> { findViewById<CropImageView>(ViewIds.cropImageView)?.rotateImage(90) }
            503 -> {
                // Dynamic walls and devices below API 24 get no target choice, and both home and
                // lock are set. The item is disabled so another tap cannot start a second crop.
                if (dynamic || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    item.isEnabled = false
                    saveCrop(home = true, lock = true)
                } else {
                    // Otherwise the dialog's choice goes to SetTargetHandler, which is also given
                    // the menu item.
                    val dialog = WallpaperTargetDialog.newInstance()
                    dialog.listener = SetTargetHandler(this, item)
                    dialog.show(supportFragmentManager, null)
                }
                return true
            }
        }


        return super.onOptionsItemSelected(item)
    }

    /**
     * Only request 131 from onCreate is handled. The permission is checked again instead of
     * reading grantResults, and a denial closes the screen.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 131) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                // TimerTask runs on the timer's own thread, so loading is posted back to the UI
                // thread because it touches views. The load starts after a 100 ms delay, and the
                // timer's thread ends once the task has run.
                val timer = Timer()
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        runOnUiThread { loadCropImage() }
                        timer.cancel()
                    }
                }, 100)
            } else { finish() }
        }
    }

    /**
     * Shows the progress bar and a view that blocks touches, then starts an async crop. The flags
     * are kept in fields because the handler runs later.
     */
    fun saveCrop(home: Boolean, lock: Boolean) {
        findViewById<ProgressBar>(ViewIds.cropperProgressBar)?.visibility = View.VISIBLE
        findViewById<View>(ViewIds.clickDisableView)?.visibility = View.VISIBLE

        setLock = lock
        setHome = home
        // The listener is registered on every save, replacing any earlier one, so it is in place
        // before the async call below starts.
        findViewById<CropImageView>(ViewIds.cropImageView).setOnCropImageCompleteListener(CropCompleteHandler())

        // Set once, by the first aspect tab or save. It is the screen's portrait-orientation
        // height, e.g. 2400 on a 1080x2400 display.
        if (aspectHeight == 0) {
            aspectHeight = orientedScreenHeight
        }
        // Zero means the free tab is selected, or no tab has been picked yet. In that case the
        // width keeps the crop rect's proportions at the chosen height, taken anew on each save.
        // For example, a 800x1200 crop rect with height 2400 gives 800 * 2400 / 1200 = 1600.
        var outputWidth = aspectWidth
        if (outputWidth == 0) {
            outputWidth = findViewById<CropImageView>(ViewIds.cropImageView).getCropRect().width() * aspectHeight / findViewById<CropImageView>(ViewIds.cropImageView).getCropRect().height()
        }

        // Dynamic mode writes the crop straight to a file; otherwise the bitmap stays in memory
        // and arrives in the result.
        if (dynamic) {
            val wallPath = WallpaperUtils.INSTANCE.getQuadeTixDir()
            val sourceUri = sourceUri
            // Without a source URI the name falls back to a.jpg. The millisecond prefix keeps
            // repeated crops of one image apart, e.g. /x/photo.jpg becomes <millis>_photo.jpg.
            val path = sourceUri?.path ?: "a.jpg"
            val name = URLUtil.guessFileName(path, null, null)
            val file = File(wallPath, System.currentTimeMillis().toString() + "_" + name)
            // RESIZE_EXACT scales the crop to exactly outputWidth x aspectHeight, whatever its
            // on-screen proportions.
            findViewById<CropImageView>(ViewIds.cropImageView).saveCroppedImageAsync(Uri.fromFile(file),Bitmap.CompressFormat.JPEG, 100, outputWidth, aspectHeight, CropImageView.RequestSizeOptions.RESIZE_EXACT)
        } else {
            // Uses the same size and resize mode as the file branch, but no JPEG quality applies
            // because the result stays a bitmap.
            findViewById<CropImageView>(ViewIds.cropImageView).getCroppedImageAsync(outputWidth, aspectHeight, CropImageView.RequestSizeOptions.RESIZE_EXACT)
        }
    }

    /**
     * Adds rotate left (502), rotate right (501) and save (503), always shown as toolbar actions.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menu?.add(0, 502, 0, R.string.rotate_left)?.setIcon(R.drawable.ic_rotate_left_white)?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        menu?.add(0, 501, 0, R.string.rotate_right)?.setIcon(R.drawable.ic_rotate_right_white)?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        menu?.add(0, 503, 0, R.string.save)?.setIcon(R.drawable.ic_done_white_24dp)?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The display height as it is in portrait, whatever the current orientation: y in portrait, x
     * in landscape.
     */
    private val orientedScreenHeight: Int
        get() {
            return if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) screenSize.y else screenSize.x
        }

    /**
     * Real display size including system bars, read again on every access. It stays 0x0 if no
     * window manager is returned.
     */
    private val screenSize: Point
        get() {
            val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager?
            val size = Point(0, 0)
            windowManager?.defaultDisplay?.getRealSize(size)
            return size
        }

    /**
     * Width counterpart of orientedScreenHeight, e.g. 1080 on a 1080x2400 display in either
     * orientation.
     */
    private val orientedScreenWidth: Int
        get() = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) screenSize.x else screenSize.y

    /**
     * ATTACH_DATA prefers the intent data over the STREAM extra, while SEND prefers the extra over
     * the data. Any other action gives null. The action is asserted non-null, and the value is
     * recomputed from the intent on every read.
     */
    private val sourceUri: Uri?
        get() {
            var uri: Uri? = null
            if (intent.action!!.equals("android.intent" + ".action.ATTACH_DATA", ignoreCase = true)) {
                uri = intent.data
                if (uri == null) {
                    uri = intent.getParcelableExtra("android.intent.extra.STREAM")
                }
            } else if (intent.action!!.equals("android.intent" + ".action.SEND", ignoreCase = true)) {
                uri = intent.getParcelableExtra("android.intent.extra.STREAM")
                if (uri == null) { uri = intent.data }
            }
            return uri
        }

    /**
     * Closes the screen when there is no image path. Otherwise it blocks touches behind a white
     * indeterminate progress bar and loads the image asynchronously.
     */
    private fun loadCropImage() {
        if (sourceUri == null || sourceUri?.path.isNullOrBlank()) {
            finish()
        } else {
            findViewById<View>(ViewIds.clickDisableView)?.visibility = View.VISIBLE
            findViewById<ProgressBar>(ViewIds.cropperProgressBar)?.run {
                isIndeterminate = true
                visibility = View.VISIBLE
                indeterminateDrawable.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY)
            }
            findViewById<CropImageView>(ViewIds.cropImageView)?.run {
                setShowCropOverlay(true)
                setGuidelines(CropImageView.Guidelines.ON_TOUCH)
                setAutoZoomEnabled(true)
                // The crop view's own spinner is off because the activity shows its own progress
                // bar.
                setShowProgressBar(false)
                setMultiTouchEnabled(false)
                // The completion listener is set before the load starts so its callback is not
                // missed.
                setOnSetImageUriCompleteListener(AspectTabsBinder())
                setImageUriAsync(sourceUri)
            }
        }
    }

    /**
     * Wires the aspect tabs once the image is set, so a ratio is never applied before a crop rect
     * exists.
     */
    inner class AspectTabsBinder : CropImageView.OnSetImageUriCompleteListener {
        /**
         * Gives CropperClickListener, which receives this binder, access to the enclosing
         * activity.
         */
        val activity: ImageCropperActivity
            get() = this@ImageCropperActivity

        /**
         * Runs even when loading failed, since the error is not checked. It hides the progress UI,
         * and only now do the four tabs become clickable.
         */
        override fun onSetImageUriComplete(view: CropImageView?, uri: Uri?, error: Exception?) {
            findViewById<ProgressBar>(ViewIds.cropperProgressBar)?.visibility = View.GONE
            findViewById<View>(ViewIds.clickDisableView)?.visibility = View.GONE
            findViewById<View>(R.id.cropWiderLinear)?.setOnClickListener(CropperClickListener(this))
            findViewById<View>(R.id.cropStandardLinear)?.setOnClickListener(CropperClickListener(this))
            findViewById<View>(R.id.cropFixedLinear)?.setOnClickListener(CropperClickListener(this))
            findViewById<View>(R.id.cropFreeLinear)?.setOnClickListener(CropperClickListener(this))
        }
    }

    /**
     * Takes the crop: the dynamic wall saves it as one of its images, otherwise it is set as the
     * wallpaper on the chosen screens; either way the screen then closes.
     */
    inner class CropCompleteHandler : CropImageView.OnCropImageCompleteListener {
        /**
         * The same enclosing-activity accessor, for the helpers that are handed this handler.
         */
        val activity: ImageCropperActivity
            get() = this@ImageCropperActivity

        /**
         * The progress UI is hidden before branching, so it is cleared on failure too.
         */
        override fun onCropImageComplete(view: CropImageView?, result: CropImageView.CropResult?) {
            findViewById<ProgressBar>(ViewIds.cropperProgressBar)?.visibility = View.GONE
            findViewById<View>(ViewIds.clickDisableView)?.visibility = View.GONE
            if (result == null || result.error != null) {
                // A null result or an error shows the error's message, or an empty toast if there
                // is none. The screen stays open.
                Toast.makeText(activity, result?.error?.localizedMessage ?: "", Toast.LENGTH_SHORT).show()
            } else if (dynamic) {
                // The file work runs on a plain background thread; SaveCroppedImageAction gets
                // this handler and the result.
                Thread { SaveCroppedImageAction(this, result).invoke() }.start()
            } else {
                // Applies the bitmap with the flags recorded by saveCrop. The observer is bound to
                // the activity's lifecycle.
                viewModel.applyWallpaper(result.bitmap, setLock, setHome).observe(activity, CropResultObserver(this, result))
            }
        }
    }

    /**
     * Static entry points, also callable from Java, to the private tab method and to saveCrop,
     * with the activity passed explicitly.
     */
    companion object {
        @JvmStatic
        fun highlightAspectTabOf(activity: ImageCropperActivity, id: Int) = activity.highlightAspectTab(id)

        /**
         * Takes lock before home; the named arguments map them onto saveCrop's home-first order.
         */
        @JvmStatic
        fun saveCropOf(activity: ImageCropperActivity, lockScreen: Boolean, homeScreen: Boolean) =
            activity.saveCrop(home = homeScreen, lock = lockScreen)
    }
}
