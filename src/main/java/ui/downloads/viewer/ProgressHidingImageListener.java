/*
 * Image event listener for one pager page. When the SubsamplingScaleImageView finishes loading, it
 * hides the page's progress bar. When loading fails, it also turns zoom off and shows the
 * broken-image drawable with tiling disabled, the same fallback the adapter uses for a blank path.
 * Both callbacks run the default superclass handling first.
 */
package ui.downloads.viewer;

import android.view.View;
import android.widget.ProgressBar;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.quavitec.flickrwallpaper.R;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressHidingImageListener extends SubsamplingScaleImageView.DefaultOnImageEventListener {
    public final SubsamplingScaleImageView imageView;
    public final ProgressBar progressBar;

    /**
     * Zoom is turned off before the fallback drawable is set, so the placeholder cannot be
     * pinch-zoomed.
     */
    @Override
    public final void onImageLoadError(Exception exception) {
        super.onImageLoadError(exception);
        SubsamplingScaleImageView subsamplingScaleImageView = this.imageView;
        Intrinsics.checkNotNullExpressionValue(subsamplingScaleImageView, "subSamplingScaleImageView");
        subsamplingScaleImageView.setZoomEnabled(false);
        this.imageView.setImage(ImageSource.resource(R.drawable.ic_broken_image_black).tilingDisabled());
        ProgressBar progressBar = this.progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onImageLoaded() {
        super.onImageLoaded();
        ProgressBar progressBar = this.progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
        progressBar.setVisibility(View.GONE);
    }

    public ProgressHidingImageListener(ProgressBar progressBar, SubsamplingScaleImageView subsamplingScaleImageView) {
        this.progressBar = progressBar;
        this.imageView = subsamplingScaleImageView;
    }
}
