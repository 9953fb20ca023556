/*
 * Ends the loading state of one pager page. When the image loads, it hides the loader. When
 * loading fails, it turns zoom off, replaces the image with the broken-image drawable and hides
 * the loader. Each instance works only on the view and loader it was built with.
 */
package app.wallpaper.viewer;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.quavitec.flickrwallpaper.R;

public final class ImageLoadListener extends SubsamplingScaleImageView.DefaultOnImageEventListener {

    public final ProgressBar progressBar;
    public final SubsamplingScaleImageView imageView;

    public ImageLoadListener(@NonNull ProgressBar progressBar,
                             @NonNull SubsamplingScaleImageView imageView) {
        super();
        this.progressBar = progressBar;
        this.imageView = imageView;
    }

    @Override
    public void onImageLoadError(@Nullable Exception e) {
        super.onImageLoadError(e);

        // Zoom goes off before the placeholder is set, the same order the adapter uses for a blank
        // path.
        imageView.setZoomEnabled(false);
        //Load Broken Image
        imageView.setImage(ImageSource.resource(R.drawable.ic_broken_image_black).tilingDisabled());
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onImageLoaded() {
        super.onImageLoaded();
        progressBar.setVisibility(View.GONE);
    }
}
