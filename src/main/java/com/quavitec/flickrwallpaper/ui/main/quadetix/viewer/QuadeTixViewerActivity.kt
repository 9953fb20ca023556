/*
 * Shows the stored QuadeTix images in a swipeable full-screen pager with a transparent toolbar,
 * and lets the user delete or share the current image, or set it as wallpaper. onCreate sets up
 * the window, the toolbar margins and the pager, then takes the start page from saved state or the
 * launching intent. Images are observed only once write-storage permission is held; otherwise
 * permission is requested and loading starts after the grant. Each LiveData update refills the
 * list behind the pager, restores the page and rebuilds the menu, so actions appear only while
 * images exist. The current position goes back to the caller as the activity result and is kept
 * across recreation.
 */
package com.quavitec.flickrwallpaper.ui.main.quadetix.viewer

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.resources.ViewIds
import app.core.Preferences
import app.core.WallpaperUtils
import app.wallpaper.gallery.core.WindowHelper
import app.base.BaseActivity
import app.quadetix.ui.QuadeTixViewModel
import app.wallpaper.viewer.DynamicImagePagerAdapter
import app.wallpaper.viewer.ViewerClickHandler
import app.wallpaper.viewer.ViewerPositionListener
import app.wallpaper.viewer.ViewerRefreshTask
import com.quavitec.flickrwallpaper.R
import com.quavitec.flickrwallpaper.repositories.quadetix.QuadeTixImage
import com.quavitec.flickrwallpaper.ui.viewer.ExtendedViewPager
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

class QuadeTixViewerActivity: BaseActivity() {

    /**
     * The pager adapter gets this list in onCreate, and loadImages refills it in place instead of
     * replacing it, so the adapter and the menu code keep reading the same list.
     */
    private val quadeTixImages = ArrayList<QuadeTixImage>()

    @JvmField var currentPosition = 0

    private lateinit var viewModel: QuadeTixViewModel

    /**
     * Hands the current page index back to the launching activity, so the caller can return to the
     * same image.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("position", currentPosition)
        setResult(Activity.RESULT_OK, intent)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val windowHelper = WindowHelper()
        windowHelper.setTransparentStatusBar(window)
        setContentView(R.layout.image_viewer_activity)

        val toolbar = findViewById<Toolbar>(ViewIds.toolbar)
        setSupportActionBar(toolbar)
        title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar?.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))

        // The status bar is transparent, so both orientations get a top margin equal to its
        // height. In landscape the navigation bar sits at the side, so the toolbar also gets a
        // right margin of that bar's width.
        val orientation = resources.configuration.orientation

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val toolbarLayoutParams = toolbar?.layoutParams as RelativeLayout.LayoutParams?

            toolbarLayoutParams?.setMargins(0,
                    windowHelper.getStatusBarHeight(resources),
                    windowHelper.getNavigationBarWidth(resources),
                    0)

            toolbar?.layoutParams = toolbarLayoutParams
        } else {
            val toolbarLayoutParams = toolbar?.layoutParams as RelativeLayout.LayoutParams?

            toolbarLayoutParams?.setMargins(0,
                    windowHelper.getStatusBarHeight(resources),
                    0,
                    0)

            toolbar?.layoutParams = toolbarLayoutParams
        }

        findViewById<RelativeLayout>(ViewIds.relativeInfo)?.visibility = View.GONE
        findViewById<View>(R.id.fabInfo)?.visibility = View.GONE

        val decorView = window.decorView

        // Makes the toolbar slide in and out together with the system bars.
        decorView.setOnSystemUiVisibilityChangeListener(ToolbarVisibilityListener(toolbar))

        viewModel = ViewModelProviders.of(this).get(QuadeTixViewModel::class.java)

        val viewPager = findViewById<ExtendedViewPager>(ViewIds.viewPager)

        if (viewPager != null) {
            // Keeps up to three pages on each side of the current one alive.
            viewPager.offscreenPageLimit = 3
            val layoutInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            val clickHandler = ViewerClickHandler(this)
            val imageItemAdapter = DynamicImagePagerAdapter(
                layoutInflater,
                quadeTixImages,
                clickHandler
            )
            viewPager.adapter = imageItemAdapter

            viewPager.addOnPageChangeListener(ViewerPositionListener(this))
        }

        // Saved state takes priority over the intent extra, so after a rotation the user stays on
        // the page they swiped to, not the one they opened. Both fall back to 0.
        currentPosition = savedInstanceState?.getInt("position", 0) ?: intent.getIntExtra("position", 0)

        // When the preference is on, which is the default, ViewerRefreshTask runs 600 ms after
        // creation on the main thread.
        if (Preferences.instance.getBoolean("is_auto_hide_system_bars", true)) {
            Handler().postDelayed(ViewerRefreshTask(this), 600)
        }

        // Without the permission nothing is observed yet. onRequestPermissionsResult starts
        // loading after a grant that uses request code 131.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            loadImages()
        } else {
            //request the permission
            ActivityCompat.requestPermissions(this,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 131)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every action needs the storage permission. Without it, the permission is requested and
        // the press only reaches super.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            when (item.itemId) {
                // Up sets the same result as back, then falls through to super instead of
                // returning true.
                android.R.id.home -> {
                    val intent = Intent()
                    intent.putExtra("position", currentPosition)
                    setResult(Activity.RESULT_OK, intent)
                }

                11 -> {
                    // Deleting when at most one image remains clears everything through
                    // deleteAllWallpapers and leaves the viewer. Otherwise only the image on the
                    // current page is deleted, and the observer in loadImages refreshes the pager.
                    if (quadeTixImages.size <= 1) {
                        viewModel.deleteAllWallpapers()
                        onBackPressed()
                    } else {
                        val viewPager = findViewById<ExtendedViewPager>(ViewIds.viewPager)
                        val item = quadeTixImages[viewPager.currentItem]
                        viewModel.deleteQuadeTixImage(item)
                    }
                    return true
                }
                12 -> {
                    val viewPager = findViewById<ExtendedViewPager>(ViewIds.viewPager)
                    val item = quadeTixImages[viewPager.currentItem]

                    val filePath = Uri.parse(item.filePath)

                    WallpaperUtils.shareImage(filePath?.path ?: "", this)
                    return true
                }
                13 -> {
                    val viewPager = findViewById<ExtendedViewPager>(ViewIds.viewPager)
                    val item = quadeTixImages[viewPager.currentItem]

                    val filePath = Uri.parse(item.filePath)

                    // Same path conversion as for sharing.
                    WallpaperUtils.setWallpaper(filePath?.path ?: "", this)
                    return true
                }
            }
        } else {
            //request the permission
            ActivityCompat.requestPermissions(this,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 131)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Permission is rechecked directly instead of reading grantResults. A denial closes the
        // viewer.
        if (requestCode == 131) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                // Timer runs its task on a background thread, so the reload is posted back to the
                // UI thread, where views are touched and LiveData observed. The timer's thread
                // ends once the task has run.
                val timer = Timer()
                // The reload runs 100 ms after the grant.
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        runOnUiThread {
                            reloadImagesAfterPermission(this@QuadeTixViewerActivity)
                        }
                        timer.cancel()
                    }
                }, 100)
            } else {
                finish()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stored under the same "position" key that onCreate reads back.
        outState.putInt("position", currentPosition)
        super.onSaveInstanceState(outState)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menu?.let {
            // Items 11, 12 and 13 match the branches in onOptionsItemSelected. loadImages calls
            // invalidateOptionsMenu after each update, so the items appear once data arrives and
            // disappear when the list becomes empty.
            if (quadeTixImages.size > 0) {
                menu.add(Menu.NONE, 11, 0, R.string.action_delete)
                    .setIcon(R.drawable.ic_delete_white_24dp)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                menu.add(Menu.NONE, 12, 0, R.string.action_share)
                    .setIcon(R.drawable.ic_share_white_24dp)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                menu.add(Menu.NONE, 13, 0, R.string.action_set_wallpaper)
                    .setIcon(R.drawable.ic_wallpaper_white_24dp)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    fun loadImages() {
        // The observer is bound to this activity's lifecycle. Each emission replaces the whole
        // list, and a null list counts as empty.
        viewModel.images.observe(this, Observer<List<QuadeTixImage>> { quadeTixImages ->
            this.quadeTixImages.clear()
            this.quadeTixImages.addAll(quadeTixImages ?: ArrayList())

            val viewPager = findViewById<ExtendedViewPager>(ViewIds.viewPager)
            viewPager.adapter?.notifyDataSetChanged()

            // Page 0 is skipped because the pager already starts there. An out-of-range index,
            // such as 5 with 3 images, is ignored. The jump is made without animation.
            if (this@QuadeTixViewerActivity.currentPosition > 0 && this@QuadeTixViewerActivity.currentPosition < this.quadeTixImages.size) {
                findViewById<ExtendedViewPager>(ViewIds.viewPager).setCurrentItem(this@QuadeTixViewerActivity.currentPosition, false)
            }

            this@QuadeTixViewerActivity.invalidateOptionsMenu()
        })
    }

    // Switches between immersive full screen and visible system bars
    fun toggleSystemUi() {
        // A clear FULLSCREEN bit means the status bar is showing, so the bars get hidden. The
        // other branch keeps only layout flags, so the bars return while content stays laid out
        // beneath them.
        if (window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_FULLSCREEN == 0) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or // hide nav bar
                    View.SYSTEM_UI_FLAG_FULLSCREEN or // hide status bar
                    View.SYSTEM_UI_FLAG_IMMERSIVE
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        }
    }

    /**
     * Called from the permission timer's UI-thread callback.
     */
    private fun reloadImagesAfterPermission(imageViewActivity: QuadeTixViewerActivity) {
        imageViewActivity.loadImages()
    }
}
