/*
 * Pages through downloaded images in a ViewPager, with one SubsamplingScaleImageView per image.
 * instantiateItem inflates a page, wires its listeners, adds it to the container and returns the
 * page view itself as the key. That is why isViewFromObject compares by identity and destroyItem
 * just removes that view. A tap on a page or its image reaches onClick, which toggles the system
 * UI of the held activity; the listener passed in must be a DownloadsViewerActivityHolder, since
 * onClick casts it to that class.
 */
package ui.downloads.viewer;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.quavitec.flickrwallpaper.R;
import com.quavitec.flickrwallpaper.repositories.download.DownloadedImage;
import com.quavitec.flickrwallpaper.ui.main.downloads.viewer.DownloadsViewerActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;

public final class DownloadedImagePagerAdapter extends PagerAdapter implements View.OnClickListener {
    public final OnImageClickListener clickListener;
    /**
     * The caller's list is stored as given and read on every getCount and instantiateItem call, so
     * after changing it the owner has to call notifyDataSetChanged.
     */
    public final ArrayList<DownloadedImage> downloadedImages;
    public final LayoutInflater inflater;

    /**
     * Declares no methods; onClick reaches the activity by casting the listener, not through this
     * interface.
     */
    public interface OnImageClickListener {
    }

    @Override
    public final int getCount() {
        return this.downloadedImages.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        } else if (obj != null) {
            return view == obj;
        } else {
            Intrinsics.checkNotNullParameter(obj, "object");
            throw null;
        }
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        if (viewGroup == null) {
            Intrinsics.checkNotNullParameter(viewGroup, "container");
            throw null;
        } else if (obj != null) {
            viewGroup.removeView((View) obj);
        } else {
            Intrinsics.checkNotNullParameter(obj, "object");
            throw null;
        }
    }

    @Override
    public final void onClick(View view) {
        DownloadsViewerActivity.toggleSystemUi(((DownloadsViewerActivityHolder) this.clickListener).activity);
    }

    /**
     * ViewPager calls this after notifyDataSetChanged; POSITION_NONE makes it destroy the page and
     * build it again through instantiateItem.
     */
    @Override
    public final int getItemPosition(Object obj) {
        if (obj != null) {
            // Returns the key's index in downloadedImages, or POSITION_NONE when the list does
            // not contain it.
            return this.downloadedImages.contains(obj) ? this.downloadedImages.indexOf(obj) : POSITION_NONE;
        } else {
            Intrinsics.checkNotNullParameter(obj, "object");
            throw null;
        }
    }

    /**
     * Every argument is required; a null inflater, list or listener throws before any field is
     * set.
     */
    public DownloadedImagePagerAdapter(LayoutInflater layoutInflater, ArrayList<DownloadedImage> arrayList, OnImageClickListener onImageClickListener) {
        if (layoutInflater == null) {
            Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
            throw null;
        } else if (arrayList == null) {
            Intrinsics.checkNotNullParameter(arrayList, "downloadedImages");
            throw null;
        } else if (onImageClickListener != null) {
            this.inflater = layoutInflater;
            this.downloadedImages = arrayList;
            this.clickListener = onImageClickListener;
        } else {
            Intrinsics.checkNotNullParameter(onImageClickListener, "clickListener");
            throw null;
        }
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        if (viewGroup == null) {
            Intrinsics.checkNotNullParameter(viewGroup, "container");
            throw null;
        }
        // attachToRoot is false because the page is added to the container explicitly further
        // down, and that same view is returned as the key.
        View inflate = this.inflater.inflate(R.layout.row_sub_sample_image, viewGroup, false);
        inflate.setOnClickListener(this);
        View findViewById = inflate.findViewById(R.id.subSamplingScaleImageView);
        SubsamplingScaleImageView subsamplingScaleImageView = (SubsamplingScaleImageView) findViewById;
        // The image view gets the same listener as the root, so a tap on the image toggles the
        // system UI too.
        subsamplingScaleImageView.setOnClickListener(this);
        findViewById = inflate.findViewById(R.id.progressBar);
        Intrinsics.checkNotNullExpressionValue(findViewById, "progressBar");
        ProgressBar progressBar = (ProgressBar) findViewById;
        progressBar.setIndeterminate(true);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
        // Each page gets its own listener, holding that page's progress bar and image view.
        subsamplingScaleImageView.setOnImageEventListener(new ProgressHidingImageListener(progressBar, subsamplingScaleImageView));
        String filePathUriString = ((DownloadedImage) this.downloadedImages.get(i)).getFilePathUriString();
        // z ends true only for a non-blank path: isBlank(s) ^ true means "not blank", and the
        // negated test clears z when the string is blank. For "  ", isBlank is true, so z becomes
        // false and the broken-image drawable is shown.
        boolean z = true;
        if (!(StringsKt.isBlank(filePathUriString) ^ true)) {
            z = false;
        }
        Intrinsics.checkNotNullExpressionValue(subsamplingScaleImageView, "subSamplingScaleImageView");
        if (z) {
            subsamplingScaleImageView.setZoomEnabled(true);
            // The progress bar stays visible until the listener reports the image loaded or
            // failed.
            subsamplingScaleImageView.setImage(ImageSource.uri(((DownloadedImage) this.downloadedImages.get(i)).getFilePathUriString()));
        } else {
            subsamplingScaleImageView.setZoomEnabled(false);
            subsamplingScaleImageView.setImage(ImageSource.resource(R.drawable.ic_broken_image_black).tilingDisabled());
            // This branch waits on no load, so the progress bar is hidden right away.
            progressBar.setVisibility(View.GONE);
        }
        viewGroup.addView(inflate);
        return inflate;
    }
}
