/*
 * Shows QuadeTixImage entries as a thumbnail grid, decoding each image from its local file path
 * with Picasso at the size passed in. Thumbnail taps pass the adapter position to the optional
 * QuadeTixListener. The list is read by reference, so a caller can refill it and then call
 * notifyDataSetChanged.
 */
package app.quadetix.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.quavitec.flickrwallpaper.R
import com.quavitec.flickrwallpaper.repositories.quadetix.QuadeTixImage
import java.io.File

class QuadeTixAdapter(
    private val images: List<QuadeTixImage>,
    private val thumbWidth: Int,
    private val thumbHeight: Int,
    private val listener: QuadeTixListener? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ImageHolder) {
            // Paths are wrapped in File so Picasso reads them from disk; a blank path loads the
            // broken-image drawable instead, with no resize.
            val requestCreator = if (images[position].filePath.isNotBlank()) {
                Picasso.get().load(File(images[position].filePath))
                    .resize(thumbWidth, thumbHeight)
                    .placeholder(R.drawable.ic_default_image_black)
                    .error(R.drawable.ic_broken_image_black)
            } else {
                Picasso.get().load(R.drawable.ic_broken_image_black)
            }
            // Starting a new request on the holder's ImageView cancels the one left from its
            // previous binding.
            requestCreator.into(holder.imageView)
        }
    }

    /**
     * viewType is ignored; every row uses the same layout and ImageHolder.
     */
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
            // During removal adapterPosition can be NO_POSITION (-1); the fragment only scrolls to
            // viewer results that fall inside the list.
            listener?.openImageViewer(adapterPosition)
        }

    }

}
