/*
 * Shows a list of Photo objects as swipeable full-screen pages, each a TouchImageView with a
 * progress bar, loaded through Picasso. instantiateItem inflates a page, starts a load from
 * WallpaperUtils.getPhotoUrl and adds the page to the container. That page view is the key that
 * isViewFromObject and destroyItem receive back. Fallback loads go through the private loadImage,
 * which the nested callbacks and the companion wrappers reach. Two preference flags pick which URL
 * each stage uses.
 */
package app.download

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import com.ortiz.touchview.TouchImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.quavitec.flickrwallpaper.R
import com.quavitec.flickrwallpaper.repositories.photos.Photo
import com.quavitec.flickrwallpaper.ui.viewer.ImageViewerActivity
import app.core.Preferences
import app.core.WallpaperUtils

class ImagePagerAdapter(
    private val inflater: LayoutInflater,
    private val photoList: ArrayList<Photo>,
    private val clickListener: ImageClickListener
) : PagerAdapter(), View.OnClickListener {


    /**
     * This flag and thumbResolution are read once when the adapter is built, so a later preference
     * change only applies to a new adapter instance.
     */
    private val fullResolution = Preferences.instance.getBoolean(PREF_IMG_FULL_RESOLUTION, false)

    private val thumbResolution = Preferences.instance.getBoolean(PREF_THUMB_RESOLUTION, false)

    /**
     * Taps on the page layout or the image both land here; clickListener is cast to ViewerCallback
     * to reach the activity.
     */
    override fun onClick(v: View?) {
        val activity = (clickListener as ViewerCallback).activity
        activity.toggleSystemUi()
    }

    /**
     * obj is the layout that instantiateItem returned, so removing it detaches the whole page.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    /**
     * POSITION_NONE makes ViewPager destroy and re-create the page after notifyDataSetChanged,
     * while an index keeps it at that slot.
     */
    override fun getItemPosition(obj: Any): Int {
        if (photoList.contains(obj)) {
            return photoList.indexOf(obj)
        }
        return POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layout = inflater.inflate(R.layout.row_touch_imageview, container, false)
        // The layout and the image view both use this adapter as click listener, so a tap anywhere
        // on the page reaches onClick.
        layout.setOnClickListener(this)

        val imageView = layout.findViewById(R.id.row_touch_image_view) as TouchImageView
        imageView.setOnClickListener(this)


        // Progress bar.
        val progressBar = layout.findViewById(R.id.progressBar) as ProgressBar
        progressBar.isIndeterminate = true
        progressBar.indeterminateDrawable.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY)


        // Loading has two stages. The first uses the URL chosen with thumbResolution. If that load
        // fails or the URL is blank, loadImage requests the full-size URL (the high-resolution one
        // unless fullResolution is set) with the placeholder drawable.
        val photo = photoList[position]
        var imageUrl = WallpaperUtils.getPhotoUrl(photo, thumbResolution)
        // A blank URL skips the first stage; if no placeholder can be built, the page is added
        // with no load started.
        if (imageUrl.isNotBlank()) {
            Picasso.get().load(imageUrl)
                .error(R.drawable.ic_broken_image_black)
                .into(imageView, app.download.ImageLoadCallback(this, photo, imageView, progressBar))
        } else {
            val drawable = createPlaceholder()
            if (drawable != null) {
                loadImage(photo, imageView, progressBar, drawable)
            }
        }
        container.addView(layout)
        return layout
    }


    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // Identity comparison works because the key returned by instantiateItem is the page view
        // itself.
        return view === obj
    }

    override fun getCount(): Int {
        return photoList.size
    }

    /**
     * Returns null when the inflater has no context, and callers then start no load.
     */
    private fun createPlaceholder(): Drawable? {
        return if (inflater.context != null) {
            ContextCompat.getDrawable(inflater.context!!, R.drawable.ic_default_image_black)
        } else {
            null
        }
    }


    /**
     * Nested rather than inner, so it holds only the progress bar; success and error both stop and
     * hide the spinner, leaving Picasso's image, placeholder or error drawable in view.
     */
    class ProgressHideCallback(private val progressBar: ProgressBar) : Callback {

        override fun onSuccess() {
            progressBar.isIndeterminate = false
            progressBar.visibility = View.GONE
        }

        override fun onError(e: Exception) {
            // Hide indeterminate progress bar
            progressBar.isIndeterminate = false
            progressBar.visibility = View.GONE
        }

    }

    /**
     * On error the spinner is left running and handed to loadImage, whose ProgressHideCallback
     * hides it once the second load ends.
     */
    inner class ImageLoadCallback(
        private val adapter: ImagePagerAdapter,
        private val photo: Photo,
        private val touchImageView: TouchImageView,
        private val progressBar: ProgressBar
    ) : Callback {

        override fun onSuccess() {
            progressBar.isIndeterminate = false
            progressBar.visibility = View.GONE
        }

        override fun onError(e: Exception) {
            val drawable = createPlaceholder()
            if (drawable != null) {
                adapter.loadImage(photo, touchImageView, progressBar, drawable)
            }
        }
    }


    /**
     * Marker type with no members; onClick expects the instance to also be a ViewerCallback.
     */
    interface ImageClickListener

    companion object {

        const val PREF_THUMB_RESOLUTION = "thumb_image_in_high_resolution"
        const val PREF_IMG_FULL_RESOLUTION = "full_image_in_high_resolution"

        @JvmStatic
        fun loadImageFor(adapter: ImagePagerAdapter, photo: Photo, touchImageView: TouchImageView, progressBar: ProgressBar, drawable: Drawable) =
            adapter.loadImage(photo, touchImageView, progressBar, drawable)

        @JvmStatic
        fun defaultPlaceholder(adapter: ImagePagerAdapter): Drawable? = adapter.createPlaceholder()
    }

    private fun loadImage(
        photo: Photo,
        touchImageView: TouchImageView,
        progressBar: ProgressBar,
        drawable: Drawable
    ) {
        // With fullResolution set, the one-argument getPhotoUrl overload is used; otherwise the
        // overload called with true is used.
        var maxImageUrl = if (fullResolution) WallpaperUtils.getPhotoUrl(photo) else WallpaperUtils.getPhotoUrl(photo, true)
        if (maxImageUrl.isNotBlank()) {
            Picasso.get().load(maxImageUrl)
                .placeholder(drawable)
                .error(drawable)
                .into(touchImageView, ProgressHideCallback(progressBar))
        } else {
            // With no URL at all the broken-image drawable is shown, still through
            // ProgressHideCallback so the spinner is hidden.
            Picasso.get().load(R.drawable.ic_broken_image_black)
                .into(touchImageView, ProgressHideCallback(progressBar))
        }
    }

}
