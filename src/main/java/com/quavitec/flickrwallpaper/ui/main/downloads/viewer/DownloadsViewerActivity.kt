/*
 * Full-screen pager for browsing downloaded images, with actions to delete, share or set the
 * current image as wallpaper, or add it to a dynamic wallpaper set. onCreate styles the toolbar,
 * binds the pager adapter to the in-memory downloadedImages list and restores the page index from
 * saved state or the launching intent. Images load only once write-storage permission is held:
 * either straight away, or after the request with code 131 succeeds; a refusal closes the screen.
 * Each LiveData emission refills the list, refreshes the pager and rebuilds the menu. The
 * companion's toggleSystemUi flips full-screen flags, and SystemUiVisibilityListener slides the
 * toolbar out or back in to match.
 */
package com.quavitec.flickrwallpaper.ui.main.downloads.viewer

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
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout

import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.quavitec.flickrwallpaper.R
import com.quavitec.flickrwallpaper.repositories.download.DownloadedImage
import com.quavitec.flickrwallpaper.ui.viewer.ExtendedViewPager

import app.resources.ViewIds
import app.base.BaseActivity
import app.downloads.DownloadsViewModel
import ui.downloads.viewer.DownloadedImagePagerAdapter
import ui.downloads.viewer.DownloadsViewerActivityHolder
import ui.downloads.viewer.DownloadsViewerRunnable
import ui.downloads.viewer.DownloadsViewerPositionListener
import app.core.HideToolbarListener
import app.core.Preferences
import app.core.ShowToolbarListener
import app.core.WallpaperUtils
import app.wallpaper.gallery.core.WindowHelper

import java.io.File
import java.util.Timer
import java.util.TimerTask

class DownloadsViewerActivity : BaseActivity() {

    /**
     * Assigned in onCreate before loadDownloads or any menu action can use it.
     */
    private lateinit var viewModel: DownloadsViewModel
    /**
     * Refilled in place by loadDownloads (clear then addAll), and never reassigned, because this
     * instance is the one handed to the pager adapter.
     */
    private val downloadedImages = ArrayList<DownloadedImage>()
    /**
     * Public JVM field with no accessors. Its value is returned to the caller under the "position"
     * extra and saved across recreation under the same key.
     */
    @JvmField var currentPosition: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val windowHelper = WindowHelper()
        windowHelper.setTransparentStatusBar(window)
        setContentView(R.layout.image_viewer_activity)


        val toolbar = findViewById<Toolbar>(ViewIds.toolbar)
        setSupportActionBar(toolbar)
        title = ""

        if (supportActionBar != null)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)

        toolbar?.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))

        val r = resources
        val config = r.configuration
        // Margins keep the toolbar below the status bar. In landscape the right margin also takes
        // the navigation bar width.
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val params = toolbar?.layoutParams as RelativeLayout.LayoutParams?
            params?.setMargins(0, windowHelper.getStatusBarHeight(r), windowHelper.getNavigationBarWidth(r), 0)
            toolbar?.layoutParams = params
        } else {
            val params = toolbar?.layoutParams as RelativeLayout.LayoutParams?
            params?.setMargins(0, windowHelper.getStatusBarHeight(r), 0, 0)
            toolbar?.layoutParams = params
        }

        val relativeInfo = findViewById<RelativeLayout>(ViewIds.relativeInfo)
        relativeInfo?.visibility = View.GONE

        val fabInfo = findViewById<View>(R.id.fabInfo)
        fabInfo?.visibility = View.GONE

        // Turns every change in system bar visibility into a toolbar slide animation.
        window.decorView.setOnSystemUiVisibilityChangeListener(
                SystemUiVisibilityListener(toolbar))

        viewModel = ViewModelProviders.of(this).get(DownloadsViewModel::class.java)


        val mPager = findViewById<ExtendedViewPager>(ViewIds.viewPager)
        if (mPager != null) {
            // Keeps three pages alive on each side of the visible one.
            mPager.offscreenPageLimit = 3
            val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            mPager.adapter = DownloadedImagePagerAdapter(inflater, downloadedImages, DownloadsViewerActivityHolder(this))
            mPager.addOnPageChangeListener(DownloadsViewerPositionListener(this))
        }

        // Saved state wins over the intent. On a first launch savedInstanceState is null, so the
        // intent extra is used, and both default to 0.
        currentPosition =
                savedInstanceState?.getInt("position", 0)
                        ?: intent.getIntExtra("position", 0)

        // The preference defaults to on, so the runnable is posted 600 ms after creation unless
        // the user disabled it.
        if (Preferences.instance.getBoolean("is_auto_hide_system_bars", true)) {
            val handler = Handler()
            val r2 = DownloadsViewerRunnable(this)
            handler.postDelayed(r2, 600L)
        }

        // Request code 131 is matched in onRequestPermissionsResult, which loads the images or
        // finishes.
        if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            loadDownloads()
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    131)
        }


    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The permission is checked again rather than reading grantResults. If it is still
        // missing, the viewer closes.
        if (requestCode == 131) {
            if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                // Timer runs its task on a background thread. Loading is therefore posted back to
                // the UI thread, since LiveData.observe must be called on the main thread. The
                // load is delayed by 100 ms, and the timer's thread ends once the task has run.
                val timer = Timer()
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        runOnUiThread { onPermissionGranted(this@DownloadsViewerActivity) }
                        timer.cancel()

                    }

                }, 100)
            } else {
                finish()

            }
        }
    }

    /**
     * Returns the last known page index so the caller can restore its own position.
     */
    override fun onBackPressed() {

        val returnIntent = Intent()
        returnIntent.putExtra("position",currentPosition)
        setResult(Activity.RESULT_OK, returnIntent)

        super.onBackPressed()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("position", currentPosition)
        super.onSaveInstanceState(outState)
    }

    /**
     * Actions appear only when images exist. The first call usually sees an empty list, so
     * loadDownloads calls invalidateOptionsMenu to rebuild the menu once data arrives. Ids 11 to
     * 14 are matched in onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if (menu != null && downloadedImages.size > 0) {
            menu.add(0, 11, 0, R.string.action_delete)
                    .setIcon(R.drawable.ic_delete_white_24dp)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)

            menu.add(0, 12, 0, R.string.action_share)
                    .setIcon(R.drawable.ic_share_white_24dp)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)

            menu.add(0, 13, 0, R.string.action_set_wallpaper)
                    .setIcon(R.drawable.ic_wallpaper_white_24dp)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)

            menu.add(0, 14, 0, R.string.action_add_to_dynamic_wall)
                    .setIcon(R.drawable.ic_auto_wall_white_24dp)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)


        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Every item, home included, needs the permission. Without it the permission is requested
        // again and the item only reaches the super call.
        if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            when (item.itemId) {
                // Sets the result but does not return, so the item still falls through to
                // super.onOptionsItemSelected below.
                android.R.id.home -> {
                    val returnIntent = Intent()
                    returnIntent.putExtra("position",currentPosition)
                    setResult(Activity.RESULT_OK, returnIntent)
                };
                12 -> {
                    // The image is chosen by the pager's current item, not by currentPosition. A
                    // URI with no path gives an empty string.
                    WallpaperUtils.shareImage(Uri.parse(downloadedImages[findViewById<ExtendedViewPager>(ViewIds.viewPager).currentItem].filePathUriString)?.path ?: "", this)
                    return true
                };
                13 -> {
                    WallpaperUtils.setWallpaper(Uri.parse(downloadedImages[findViewById<ExtendedViewPager>(ViewIds.viewPager).currentItem].filePathUriString)?.path ?: "", this)
                    return true
                };
                14 -> {
                    // A failed parse or lookup leaves actualFile null, and a path that does not
                    // exist on disk is skipped, so nothing is added in either case.
                    var actualFile: File? = null
                    try {

                        val uri = Uri.parse(downloadedImages[findViewById<ExtendedViewPager>(ViewIds.viewPager).currentItem].filePathUriString)
                        actualFile = File(uri.path ?: "")

                    } catch (e: Exception) {
                        // the file is simply not added when its path cannot be read
                    }

                    if (actualFile != null && actualFile.exists())
                        WallpaperUtils.addToQuadeTix(this, actualFile.path)

                };
                11 -> {
                    // The size is taken before deleting. If the deleted image was the only one
                    // (sizeBefore 1), the viewer leaves through onBackPressed, which also sets the
                    // result.
                    val sizeBefore = downloadedImages.size
                    viewModel.deleteImage(downloadedImages[findViewById<ExtendedViewPager>(ViewIds.viewPager).currentItem].filePathUriString)

                    if (sizeBefore <= 1) {
                        onBackPressed()
                    }

                    return true;
                };
            }
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    131)
        }


        return super.onOptionsItemSelected(item)
    }

    private fun loadDownloads() {
        // The observer is bound to this activity's lifecycle. A null emission empties the list.
        viewModel.getDownloads().observe(this, Observer {

            downloadedImages.clear()
            downloadedImages.addAll(it ?: java.util.ArrayList())

            val viewPager = findViewById<ExtendedViewPager>(ViewIds.viewPager)

            viewPager.adapter?.notifyDataSetChanged()

            // Index 0 is skipped because the pager already starts there. An index outside the list
            // is ignored; for example, position 5 with three images leaves the pager where it is.
            if (currentPosition > 0 && currentPosition < downloadedImages.size)
                viewPager.setCurrentItem(currentPosition, false)

            invalidateOptionsMenu()
        })


    }

    /**
     * Keeps only the toolbar reference, so the listener works even when the layout has no toolbar.
     */
    private class SystemUiVisibilityListener internal constructor(private val toolbar: Toolbar?) : View.OnSystemUiVisibilityChangeListener {

        override fun onSystemUiVisibilityChange(visibility: Int) {
            // A cleared FULLSCREEN bit means the bars are visible, so the toolbar returns to its
            // resting place. Otherwise it slides up by its bottom edge; a toolbar whose bottom is
            // at 200 px moves by -200 and ends fully above the window, top margin included.
            if (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN == 0) {
                toolbar?.animate()
                        ?.translationY(0f)
                        ?.setInterpolator(DecelerateInterpolator())
                        ?.setListener(ShowToolbarListener(toolbar))
                        ?.start()
            } else {
                val animationDistance: Int = if (toolbar != null) toolbar.bottom else 0
                toolbar?.animate()
                        ?.translationY(-animationDistance.toFloat())
                        ?.setInterpolator(AccelerateInterpolator())
                        ?.setListener(HideToolbarListener(toolbar))
                        ?.start()
            }
        }
    }

    companion object {
        /**
         * If full screen is off, both bars are hidden and IMMERSIVE keeps them hidden until the
         * user swipes. Otherwise only the layout flags stay set, so content stays laid out behind
         * the bars and does not jump when they reappear.
         */
        @JvmStatic fun toggleSystemUi(activity: DownloadsViewerActivity) {
            val decorView = activity.window.decorView
            if (decorView.systemUiVisibility and
                    View.SYSTEM_UI_FLAG_FULLSCREEN == 0) {
                activity.window.decorView.systemUiVisibility = (
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                                or View.SYSTEM_UI_FLAG_IMMERSIVE
                        )
            } else {
                activity.window.decorView.systemUiVisibility = (
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        )
            }
        }


        /**
         * Static entry point that the permission timer runs on the UI thread, since loadDownloads
         * is private to the activity.
         */
        fun onPermissionGranted(activity: DownloadsViewerActivity){

            activity.loadDownloads()

        }
    }
}
