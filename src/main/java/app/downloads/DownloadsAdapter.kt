/*
 * Binds a list of DownloadedImage entries into a RecyclerView of thumbnails, loading each file URI
 * string through Picasso at the width and height given at construction. Taps on a thumbnail report
 * its adapter position to the optional DownloadsCallbacks listener, and nothing happens when no
 * listener was given.
 */
package app.downloads

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.quavitec.flickrwallpaper.R
import com.quavitec.flickrwallpaper.repositories.download.DownloadedImage

class DownloadsAdapter(
    private val images: List<DownloadedImage>,
    private val thumbWidth: Int,
    private val thumbHeight: Int,
    private val listener: DownloadsCallbacks? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates ImageHolder, so this check passes for every holder this
        // adapter made.
        if (holder is ImageHolder) {
            val requestCreator = if (images[position].filePathUriString.isNotBlank()) {
                Picasso.get().load(images[position].filePathUriString)
                    .resize(thumbWidth, thumbHeight)
                    .placeholder(R.drawable.ic_default_image_black)
                    .error(R.drawable.ic_broken_image_black)
            } else {
                // A blank URI shows the broken-image drawable directly, with no resize or
                // placeholder.
                Picasso.get().load(R.drawable.ic_broken_image_black)
            }
            // Picasso cancels a pending request on the same ImageView, so a recycled holder's
            // earlier load does not overwrite this row.
            requestCreator.into(holder.imageView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_imageview, parent, false)
        return ImageHolder(view)
    }

    override fun getItemCount(): Int {
        return images.size
    }

    inner class ImageHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        val imageView: ImageView = itemView.findViewById(R.id.rowImageView) as ImageView

        init {
            imageView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // adapterPosition is RecyclerView.NO_POSITION (-1) while the item is being removed, so
            // the listener has to range-check it.
            listener?.openImageViewer(adapterPosition)
        }

    }

}
