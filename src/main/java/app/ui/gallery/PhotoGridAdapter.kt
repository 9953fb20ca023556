/*
 * Shows photo thumbnails in a staggered grid, where each null entry in the list becomes a
 * full-width progress row. Binding loads each photo's URL with Picasso at the thumbnail size.
 * Building the adapter attaches its own scroll listener to the given RecyclerView. On each scroll,
 * the listener finds the furthest visible position and, once the end is reached and loading is
 * false, sets loading to true. It then either detaches itself or posts a RefreshRunnable for the
 * next page. The caller must call setLoading(false) after a page arrives, or no further page is
 * requested.
 */
package app.ui.gallery

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.core.Preferences
import app.core.WallpaperUtils
import com.quavitec.flickrwallpaper.R
import com.quavitec.flickrwallpaper.repositories.photos.Photo
import com.quavitec.flickrwallpaper.ui.viewer.ImageViewerActivity
import com.squareup.picasso.Picasso

/**
 * The listener is cast to PhotoListFragment on click and on scroll, so any other GalleryCallback
 * would throw there.
 */
class PhotoGridAdapter(
    private val photos: List<Photo?>,
    private val thumbWidth: Int,
    private val thumbHeight: Int,
    val recyclerView: RecyclerView,
    private val listener: GalleryCallback?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These view types are the values getItemViewType returns and onCreateViewHolder checks: 0 for
     * photos, 1 for progress rows.
     */
    private var photoViewType = 0
    private val progressViewType = 1
    /**
     * Starts as true, so scrolling requests nothing until setLoading(false) is called.
     */
    private var loading = true

    /**
     * Read once when the adapter is built, so a later change to the preference needs a new
     * adapter.
     */
    private val highResThumbs: Boolean = Preferences.instance.getBoolean("thumb_image_in_high_resolution", false)

    var lastVisiblePosition: Int = 0
    var firstVisiblePosition: Int = 0
    /**
     * Overwritten on every bind, so it holds the URL of the most recently bound row, not the last
     * item in the list.
     */
    var lastImageUrl: String = ""
    /**
     * Filled in onScrolled with the last visible position of each span.
     */
    var lastPositions: IntArray? = null
    /**
     * Used in onScrolled, where a load is triggered once itemCount is at most the furthest visible
     * position plus this value.
     */
    private val preloadThreshold = 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PhotoViewHolder) {
            // Define the image URL, dimensions, default and error images
            val photo = photos[position]!!

            lastImageUrl = WallpaperUtils.getPhotoUrl(photo, highResThumbs)

            // A blank URL skips the network and loads the broken-image drawable directly, with no
            // placeholder.
            val request = if (lastImageUrl.isNotBlank()) {
                Picasso.get().load(lastImageUrl).apply {
                    // Resizing to the thumbnail dimensions keeps decoded bitmaps small whatever
                    // resolution getPhotoUrl returns.
                    resize(thumbWidth, thumbHeight)
                    placeholder(R.drawable.ic_default_image_black)
                    error(R.drawable.ic_broken_image_black)
                }
            } else {
                Picasso.get().load(R.drawable.ic_broken_image_black)
            }

            request.into(holder.imageView, null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == progressViewType) {
            val row = inflater.inflate(R.layout.row_progressbar, parent, false)
            ProgressViewHolder(row)
        } else {
            val row = inflater.inflate(R.layout.row_imageview, parent, false)
            PhotoViewHolder(row)
        }
    }

    override fun getItemCount(): Int {
        return photos.size
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    /**
     * A null entry marks where the next page is loading, so it is drawn as a progress row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (photos[position] == null) {
            progressViewType
        } else {
            photoViewType
        }
    }

    inner class PhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val imageView: ImageView = itemView.findViewById<View>(R.id.rowImageView) as ImageView

        init {
            itemView.also {
                imageView.setOnClickListener(this)
            }
        }

        /**
         * The position comes from adapterPosition, but the photo is read from the fragment's
         * photos list rather than this adapter's list.
         */
        override fun onClick(v: View?) {
            if (listener != null) {
                val position = adapterPosition

                // Take action in fragment
                val fragment = listener as PhotoListFragment
                val context = fragment.context!!
                val intent = Intent(context, ImageViewerActivity::class.java).apply {
                    putExtra("intent_photo_id", fragment.photos[position]!!.id)
                }
                // 107 is the request code the fragment receives in its activity result.
                fragment.startActivityForResult(intent, 107)
            }
        }
    }

    inner class ProgressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val progressBar: ProgressBar = itemView.findViewById<View>(R.id.progressBar1) as ProgressBar

        /**
         * Full span stretches the progress row across every column. The cast requires a
         * StaggeredGridLayoutManager.
         */
        init {
            (itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan = true
            // Multiplying by white keeps the drawable's own colours.
            progressBar.indeterminateDrawable.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY)
            progressBar.isIndeterminate = true
        }
    }

    // Infinite scroll
    val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            with (recyclerView.layoutManager as StaggeredGridLayoutManager?) {
                // Despite its name, this holds the total item count, which is compared with the
                // furthest visible position below.
                firstVisiblePosition = this?.itemCount ?: 0
                lastPositions = IntArray(this?.spanCount ?: 0)
                lastPositions = this?.findLastVisibleItemPositions(lastPositions)
                // Takes the largest last-visible position over at most five spans; any other span
                // count gives 0. For example, three spans with last positions 17, 19 and 18 give
                // 19.
                lastVisiblePosition = when (this?.spanCount) {
                    1 -> lastPositions?.get(0) ?: 0
                    2 -> maxOf(
                        lastPositions?.get(0) ?: 0,
                        lastPositions?.get(1) ?: 0
                    )
                    3 -> maxOf(
                        lastPositions?.get(0) ?: 0,
                        lastPositions?.get(1) ?: 0,
                        lastPositions?.get(2) ?: 0
                    )
                    4 -> maxOf(
                        lastPositions?.get(0) ?: 0,
                        lastPositions?.get(1) ?: 0,
                        lastPositions?.get(2) ?: 0,
                        lastPositions?.get(3) ?: 0
                    )
                    5 -> maxOf(
                        lastPositions?.get(0) ?: 0,
                        lastPositions?.get(1) ?: 0,
                        lastPositions?.get(2) ?: 0,
                        lastPositions?.get(3) ?: 0,
                        lastPositions?.get(4) ?: 0
                    )
                    else -> 0
                }
            }

            // We are at the end of the list and can load additional photos (scrolled down)
            if (!loading && firstVisiblePosition <= lastVisiblePosition + preloadThreshold) {
                // With 20 items, the check passes only once position 19 is visible, because 20 <=
                // 19 + 1.
                listener?.let {
                    // Don't re-submit if we are currently processing something else
                    loading = true

                    with(it as PhotoListFragment) {
                        // While the fragment is processing, the listener removes itself and
                        // loading stays true, so it has to be re-added to scroll again.
                        if (this.processing) {
                            val recyclerView = view?.findViewById<RecyclerView>(R.id.recyclerViewCommon)
                            if (recyclerView != null) {
                                // Remove the scroll listener from the adapter's recycler view
                                recyclerView.adapter?.let { adapter ->
                                    (adapter as PhotoGridAdapter).recyclerView.removeOnScrollListener(adapter.scrollListener)
                                }
                            }
                        } else {
                            // True when the list already ends in a null progress row, meaning a
                            // page request is already pending.
                            @Suppress("LocalVariableName")
                            val `isLoast` = this.photos.isNotEmpty()
                                    && (this.photos[this.photos.lastIndex] == null)

                            // Request the next page while the page count is unknown or pages remain
                            if (!`isLoast`) {
                                val pages = viewModel.repository.totalPages.value ?: 0
                                val pageNo = viewModel.repository.currentPage.value ?: 0

                                // A total of 0 means the page count is still unknown, so a request
                                // is made. With 5 pages and page 5 current, nothing is requested.
                                if (1 > pages || pageNo < pages) {
                                    val recyclerView = view?.findViewById<RecyclerView>(R.id.recyclerViewCommon)
                                    // Posting runs the refresh after this scroll callback returns
                                    // rather than during it.
                                    recyclerView?.post(RefreshRunnable(this))
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Each new adapter adds another listener to the same RecyclerView. Earlier listeners are
     * removed only in the processing branch above.
     */
    init {
        // Add scroll listener
        recyclerView.addOnScrollListener(scrollListener)
    }
}
