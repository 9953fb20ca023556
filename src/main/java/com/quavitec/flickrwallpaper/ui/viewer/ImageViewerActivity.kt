/*
 * Shows a swipeable full-screen pager of photos with a see-through toolbar, an info button that
 * reveals or hides a credit panel, and menu actions on the current photo. onCreate sets margins
 * around the system bars for the current orientation and wires the pager adapter and page listener
 * to the shared photos list. It also restores photoId from saved state or the launching intent and
 * observes viewModel.photos. The adapter, the menu and the item handler all index that same list
 * by the pager's current item. bindPhotoInfo fills the panel and points likesLiveData at the shown
 * photo, so each change to its count rebuilds the menu. A system-UI listener slides the toolbar,
 * button and panel out and back in as toggleSystemUi switches fullscreen, and Back returns photoId
 * to the caller.
 */
package com.quavitec.flickrwallpaper.ui.viewer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.quavitec.flickrwallpaper.R
import com.quavitec.flickrwallpaper.repositories.photos.Photo

import app.resources.ViewIds
import app.core.HideToolbarListener
import app.core.Preferences
import app.core.ShowToolbarListener
import app.wallpaper.gallery.core.WindowHelper
import app.download.ImagePagerAdapter
import app.download.PhotoViewModel
import wallpaper.base.app.ui.viewer.ViewerBaseActivity
import app.download.ViewerCallback
import app.download.ViewerInfoHider
import app.download.ViewerPageListener
import app.download.ViewerPhotosObserver
import app.download.ViewerRefreshTask

class ImageViewerActivity : ViewerBaseActivity() {

    /**
     * Count source for the photo last passed to bindPhotoInfo. It is kept so the observer can be
     * detached from the old source before the next photo's source is observed.
     */
    var likesLiveData: LiveData<Int?>? = null

    /**
     * Being a val, this stays the exact list handed to ImagePagerAdapter in onCreate, so the
     * pager, the menu and onOptionsItemSelected all see the same contents.
     */
    @JvmField val photos = ArrayList<Photo>()

    /**
     * Empty when neither saved state nor the intent supplies an ID. It is saved in
     * onSaveInstanceState and handed back to the caller on Back, both under "intent_photo_id".
     */
    @JvmField var photoId = ""

    /**
     * Assigned in onCreate; bindPhotoInfo reads it, so calling that earlier throws.
     */
    lateinit var viewModel: PhotoViewModel

    /**
     * Every change, null included, only invalidates the menu; onCreateOptionsMenu then reads the
     * current value itself. A single instance is kept so removeObserver in bindPhotoInfo matches
     * the registered observer.
     */
    val likesObserver = Observer<Int?> {
        invalidateOptionsMenu()
    }

    override fun onBackPressed() {

        val intent = Intent().apply {
            putExtra("intent_photo_id", photoId)
        }

        // The result has to be set before super finishes the activity, or the caller would not
        // receive photoId.
        setResult(Activity.RESULT_OK, intent)

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        val systemBarHelper = WindowHelper()

        systemBarHelper.setTransparentStatusBar(window)

        setContentView(R.layout.image_viewer_activity)

        val toolbar = findViewById<Toolbar>(ViewIds.toolbar)

        setSupportActionBar(toolbar)

        // An empty title keeps any text off the toolbar over the photo.
        title = ""

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        toolbar?.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))

        val fabInfo = findViewById<FloatingActionButton>(ViewIds.fabInfo)

        // The nullable cast still throws if the button sits in a parent whose params are not
        // RelativeLayout ones.
        val fabInfoLayoutParams = fabInfo?.layoutParams as RelativeLayout.LayoutParams?

        with(resources) {

            val margin10DP = this.getDimensionPixelSize(R.dimen._10dp)

            // When getNavigationBarWidth reports more than 0 it is added to the 10dp margin, for example
            // 126 + 30 = 156 px. Otherwise the margin is 10dp alone.
            val fabInfoMargin = when {
                (systemBarHelper.getNavigationBarWidth(this) > 0) -> {
                    systemBarHelper.getNavigationBarWidth(this) + margin10DP
                }
                else -> {
                    margin10DP
                }
            }

            val relativeInfo = findViewById<RelativeLayout>(ViewIds.relativeInfo)

            val relativeInfoLayoutParams: RelativeLayout.LayoutParams? = (

                    relativeInfo?.layoutParams as RelativeLayout.LayoutParams?)

            // Landscape puts fabInfoMargin on the right edge and pushes the toolbar in from the
            // right by getNavigationBarWidth. Other orientations put it on the bottom edge.
            when (configuration.orientation) {

                Configuration.ORIENTATION_LANDSCAPE -> {

                    (toolbar?.layoutParams as RelativeLayout.LayoutParams?)?.setMargins(0, systemBarHelper.getStatusBarHeight(this), systemBarHelper.getNavigationBarWidth(this), 0)

                    // Assigning the params back to the view makes it request a new layout, so the
                    // changed margins take effect.
                    toolbar?.layoutParams = toolbar.layoutParams

                    // In landscape the button sits 10dp above the bottom and fabInfoMargin in from
                    // the right.
                    fabInfoLayoutParams?.setMargins(0, 0, fabInfoMargin, margin10DP)

                    relativeInfoLayoutParams?.setMargins(0, 0, fabInfoMargin, 0)

                }
                else -> {

                    (toolbar?.layoutParams as RelativeLayout.LayoutParams?)?.setMargins(0, systemBarHelper.getStatusBarHeight(resources), 0, 0)

                    // Inside with(resources), this and resources are the same object, so both
                    // branches pass the same argument to getStatusBarHeight.
                    toolbar?.layoutParams = toolbar.layoutParams

                    // In portrait the button and panel are lifted by fabInfoMargin, e.g. 156 px,
                    // and the button is kept 10dp from the right.
                    fabInfoLayoutParams?.setMargins(0, 0, margin10DP, fabInfoMargin)

                    relativeInfoLayoutParams?.setMargins(0, 0, 0, fabInfoMargin)

                }
            }

            // Reassigned so the margins set above take effect.
            fabInfo?.layoutParams = fabInfoLayoutParams

            fabInfo?.setOnClickListener(

                object : View.OnClickListener {

                    override fun onClick(v: View?) {

                        val relativeInfo = findViewById<RelativeLayout>(ViewIds.relativeInfo)

                        // The visible panel shrinks to radius 0 around its bottom-right corner.
                        // Visibility is not changed here; only the ViewerInfoHider listener is
                        // attached.
                        if (relativeInfo?.visibility == View.VISIBLE) {

                            val relativeInfoInner = findViewById<RelativeLayout>(ViewIds.relativeInfo)

                            if (relativeInfoInner != null) {

                                // The diagonal is the distance from the bottom-right corner to the
                                // far corner, so the circle covers the whole panel; a 300×400
                                // panel gives 500.
                                val relativeInfoRadius = Math.hypot(relativeInfoInner.width.toDouble(), relativeInfoInner.height.toDouble()).toFloat()


                                val relativeInfoAnim = ViewAnimationUtils.createCircularReveal(relativeInfoInner, relativeInfoInner.width, relativeInfoInner.height, relativeInfoRadius, 0f)

                                relativeInfoAnim.addListener(ViewerInfoHider(this@ImageViewerActivity))

                                relativeInfoAnim.start()
                            }

                        } else {

                            val relativeInfoInner = findViewById<RelativeLayout>(ViewIds.relativeInfo)

                            if (relativeInfoInner != null) {

                                val relativeInfoRadius = Math.hypot(relativeInfoInner.width.toDouble(), relativeInfoInner.height.toDouble()).toFloat()

                                val relativeInfoAnim = ViewAnimationUtils.createCircularReveal(relativeInfoInner, relativeInfoInner.width, relativeInfoInner.height, 0f, relativeInfoRadius)

                                // The panel must be visible before the reveal starts, or the
                                // growing circle would have nothing to show.
                                relativeInfoInner.visibility = View.VISIBLE

                                relativeInfoAnim.start()
                            }
                        }
                    }
                })

            relativeInfo?.layoutParams = relativeInfoLayoutParams

            // INVISIBLE rather than GONE keeps the panel laid out with a real width and height,
            // which the reveal radius is computed from.
            relativeInfo?.visibility = View.INVISIBLE

            window.decorView.setOnSystemUiVisibilityChangeListener(
                    object : View.OnSystemUiVisibilityChangeListener {
                        override fun onSystemUiVisibilityChange(visibility: Int) {

                            // Only the fullscreen bit matters here; toggleSystemUi sets or clears
                            // it together with the other flags.
                            when (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN) {

                                // Fullscreen is off, so the bars are back and each view slides to
                                // its resting position.
                                0 -> {
                                    toolbar?.run {
                                        animate()?.translationY(0f)?.setInterpolator(DecelerateInterpolator())?.setListener(ShowToolbarListener(this))?.start()
                                    }

                                    val fabInfo = findViewById<FloatingActionButton>(ViewIds.fabInfo)

                                    val relativeInfo = findViewById<RelativeLayout>(ViewIds.relativeInfo)

                                    fabInfo?.run {
                                        animate()?.translationY(0f)?.setInterpolator(DecelerateInterpolator())?.start()
                                    }

                                    relativeInfo?.run {
                                        animate()?.translationY(0f)?.setInterpolator(DecelerateInterpolator())?.start()
                                    }
                                }
                                else -> {
                                    // bottom includes the toolbar's status-bar top margin, so
                                    // moving up by it clears the screen. For example, a 63 px
                                    // margin plus a 147 px height gives 210; with no toolbar it is
                                    // 0.
                                    val toolbarHeight =

                                            toolbar?.bottom ?: 0

                                    toolbar?.run {
                                        animate()?.translationY(-toolbarHeight.toFloat())?.setInterpolator(AccelerateInterpolator())?.setListener(HideToolbarListener(this))?.start()
                                    }

                                    val fabInfo = findViewById<FloatingActionButton>(ViewIds.fabInfo)

                                    val relativeInfo = findViewById<RelativeLayout>(ViewIds.relativeInfo)

                                    fabInfo?.run {
                                        // The button's height plus fabInfoMargin carries it past
                                        // the bottom edge, e.g. 147 + 156 = 303 px. The same value
                                        // is used in landscape.
                                        animate()?.translationY((this.height + fabInfoMargin).toFloat())?.setInterpolator(AccelerateInterpolator())?.start()
                                    }

                                    relativeInfo?.run {
                                        animate()?.translationY((this.height + fabInfoMargin).toFloat())?.setInterpolator(AccelerateInterpolator())?.start()
                                    }
                                }
                            }
                        }
                    })
        }

        // Scoped to this activity, so the same view model instance survives rotation.
        viewModel = ViewModelProviders.of(this).get(PhotoViewModel::class.java)

        // The base class gets the same instance through baseViewModel.
        baseViewModel = viewModel

        val viewPager = findViewById<ExtendedViewPager>(ViewIds.viewPager)

        viewPager?.run {

            // Keeps three pages on each side of the current one alive.
            offscreenPageLimit = 3

            val layoutInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            adapter = ImagePagerAdapter(layoutInflater, photos, ViewerCallback(this@ImageViewerActivity))

            addOnPageChangeListener(ViewerPageListener(this@ImageViewerActivity))
        }

        // Saved state wins over the intent, so after recreation the viewer stays on the last shown
        // photo. getString with a "" default never returns null, so a bundle without the key
        // yields "" and the intent is not consulted.
        photoId = savedInstanceState?.getString("intent_photo_id", "") ?: intent.getStringExtra("intent_photo_id") ?: ""

        // Tied to this activity's lifecycle, so updates stop after it is destroyed.
        viewModel.photos.observe(this, ViewerPhotosObserver(this))

        // The preference defaults to true when unset; the task runs on the main thread 600 ms
        // after creation.
        if (Preferences.instance.getBoolean("is_auto_hide_system_bars", true)) {

            Handler().postDelayed(ViewerRefreshTask(this), 600L)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        val viewPager = findViewById<ExtendedViewPager>(ViewIds.viewPager)

        viewPager?.let {

            // Before the photos have loaded there is no photo to act on, so only super runs.
            val photo = photos.getOrNull(viewPager.currentItem) ?: return super.onOptionsItemSelected(item)

            // The photo-specific handler gets first try; super only sees items it declines.
            return (onPhotoMenuItemSelected(item, photo) || super.onOptionsItemSelected(item))
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {

        // Written under the same key that onCreate reads back.
        outState.putString("intent_photo_id", photoId)

        super.onSaveInstanceState(outState)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {

        findViewById<ExtendedViewPager>(ViewIds.viewPager)?.let { viewPager ->

            menu?.let {

                // Skipped until photos arrive; a null or missing like count counts as 0.
                if (photos.size > 0) {

                    val likesCount = likesLiveData?.value ?: 0

                    updateMenu(likesCount > 0, it, photos[viewPager.currentItem])
                }
            }
        }

        return super.onCreateOptionsMenu(menu)
    }

    // Switches between immersive fullscreen and showing the system bars again
    fun toggleSystemUi() = with(window.decorView) {

        // Fullscreen is off, so immersive mode hides both bars. The else branch keeps the layout
        // flags, so content stays laid out under the bars and does not jump when they come back.
        if ((systemUiVisibility and View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {

            systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE

        } else {

            systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        }
    }

    fun bindPhotoInfo(photo: Photo) {

        val txtTags = findViewById<TextView?>(ViewIds.txtTags)

        txtTags?.let {

            // Tags are hidden for both kinds of photo.
            it.visibility = View.GONE
        }

        var txtOwnerValue = ""

        // A photo with a width is credited to Unsplash, otherwise to Flickr
        if (!photo.width.isNullOrBlank()) {

            // Names are HTML-encoded before going into the markup, so characters such as < or &
            // show as text rather than breaking the links.
            val userName = TextUtils.htmlEncode(photo.user?.username ?: "")

            val userFullname = TextUtils.htmlEncode(photo.user?.name ?: "")

            val createdBy = "Photo by <a href=\"https://unsplash.com/@$userName?utm_source=Ultimate%20Wallpaper&utm_medium=referral\">$userFullname</a> on <a href=\"https://unsplash.com/?utm_source=Ultimate%20Wallpaper&utm_medium=referral\">Unsplash</a>"

            txtOwnerValue = createdBy

            val likes = findViewById<TextView?>(ViewIds.txtViews)

            // The views field is reused for the like count; null likes show as 0.
            likes?.text = getString(R.string.likes, photo.likes ?: 0)

            findViewById<TextView?>(ViewIds.txtDateTaken)?.visibility = View.GONE
        }

        else {

            val owner = TextUtils.htmlEncode(photo.owner ?: "")

            val ownerNameVal = TextUtils.htmlEncode(photo.ownerName ?: "")

            val createdBy = "<a href=\"https://www.flickr.com/photos/$owner/${photo.id}\">Photo</a> by <a href=\"https://www.flickr.com/photos/$owner\">$ownerNameVal</a> on <a href=\"https://www.flickr.com\">Flickr</a>"

            txtOwnerValue = createdBy

            val views = findViewById<TextView?>(ViewIds.txtViews)

            views?.text = getString(R.string.views, photo.views)

            val txtDateTaken = findViewById<TextView?>(ViewIds.txtDateTaken)

            // The date text is filled in even though the next line hides the view.
            txtDateTaken?.text = getString(R.string.date_taken, photo.dateTaken)

            txtDateTaken?.visibility = View.GONE
        }

        val txtOwnerName = findViewById<TextView?>(ViewIds.txtOwnerName)

        txtOwnerName?.let {

            // API 24 and later need the flags argument; older versions only have the one-argument
            // form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                it.text = Html.fromHtml(txtOwnerValue, Html.FROM_HTML_MODE_LEGACY)
            }
            else {

                it.text = Html.fromHtml(txtOwnerValue)
            }
        }

        // Without this movement method the anchors in the credit line render but cannot be tapped.
        txtOwnerName?.movementMethod = LinkMovementMethod.getInstance()

        val likesLiveData = this.likesLiveData

        val likesObserver = this.likesObserver

        // Detached first, so counts for earlier photos stop rebuilding the menu.
        likesLiveData?.removeObserver(likesObserver)

        // A fresh LiveData from the view model for this photo's ID; observing it tied to this
        // activity calls likesObserver as its value changes.
        this.likesLiveData = viewModel.countPhotoRecords(photo.id)

        this.likesLiveData?.observe(this, likesObserver)
    }
}
