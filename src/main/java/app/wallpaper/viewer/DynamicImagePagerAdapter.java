/*
 * Pages through a list of QuadeTixImage entries, inflating one zoomable SubsamplingScaleImageView
 * per page with a spinning loader on top. An image with a non-blank file path loads from that
 * path; any other shows a fixed broken-image drawable with zoom turned off. Tapping a page or its
 * image toggles the viewer activity's system UI through the ViewerClickHandler held as
 * clickListener. An ImageLoadListener for each page hides the loader when loading ends, or swaps
 * in the broken image on error.
 */
package app.wallpaper.viewer;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.quavitec.flickrwallpaper.R;
import com.quavitec.flickrwallpaper.repositories.quadetix.QuadeTixImage;
import com.quavitec.flickrwallpaper.ui.main.quadetix.viewer.QuadeTixViewerActivity;

import kotlin.text.StringsKt;

import java.util.ArrayList;

/**
 * Adapter to load dynamic wallpaper images.
 */
public final class DynamicImagePagerAdapter extends PagerAdapter implements View.OnClickListener {

    /**
     * Interface to get image click events.
     */
    public interface ImageClickListener {
    }

    public final ArrayList<QuadeTixImage> quadeTixImages;

    /**
     * onClick casts this to ViewerClickHandler to reach the activity, so it has to be that type.
     */
    public final ImageClickListener clickListener;

    public DynamicImagePagerAdapter(@NonNull LayoutInflater inflater,
                                    @NonNull ArrayList<QuadeTixImage> quadeTixImages,
                                    @NonNull ImageClickListener itemClickListener) {
        this.inflater = inflater;
        this.quadeTixImages = quadeTixImages;
        this.clickListener = itemClickListener;
    }

    public final LayoutInflater inflater;

    @Override
    public void onClick(@NonNull View view) {
        //Toggle the system ui call
        ((ViewerClickHandler) clickListener).activity.toggleSystemUi();
    }

    @Override
    public int getItemPosition(@NonNull Object item) {
        return quadeTixImages.contains(item) ? quadeTixImages.indexOf(item) : POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        final View itemView = inflater.inflate(R.layout.row_sub_sample_image, container, false);
        // The row and the image view below share this adapter as their click listener, so a tap on
        // either one toggles the system UI.
        itemView.setOnClickListener(this);

        final SubsamplingScaleImageView imageView = itemView.findViewById(R.id.subSamplingScaleImageView);
        imageView.setOnClickListener(this);

        final ProgressBar progressBar = itemView.findViewById(R.id.progressBar);
        //Set default loader and color
        progressBar.setIndeterminate(true);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);

        // Each page gets its own listener bound to its own loader and image view, so a late load
        // result only changes that page.
        imageView.setOnImageEventListener(new ImageLoadListener(progressBar, imageView));

        //Load local file image
        final boolean imageExists = !StringsKt.isBlank(quadeTixImages.get(position).getFilePath());

        // isBlank is true for an empty path and for a whitespace-only path, so both "" and "  "
        // take the broken-image branch.
        if (imageExists) {
            imageView.setZoomEnabled(true);
            imageView.setImage(ImageSource.uri(quadeTixImages.get(position).getFilePath()));
        } else {
            //Load Broken Image
            imageView.setZoomEnabled(false);
            imageView.setImage(ImageSource.resource(R.drawable.ic_broken_image_black).tilingDisabled());
            // In this branch the loader is hidden right away rather than left to the load
            // listener.
            progressBar.setVisibility(View.GONE);
        }

        // The view itself is the page key: destroyItem removes it as a View, and isViewFromObject
        // matches it by identity.
        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object item) {
        container.removeView((View) item);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object item) {
        return view == item;
    }

    @Override
    public int getCount() {
        return quadeTixImages.size();
    }

}
