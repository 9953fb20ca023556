/*
 * Picasso callback that, once a load for one photo's page ends, calls
 * ImagePagerAdapter.loadImageFor again with the same adapter, photo, image view and progress bar.
 * On success the drawable argument is the image now in the view; on error it is the adapter's
 * default placeholder.
 */
package app.download;

import android.graphics.drawable.Drawable;
import android.widget.ProgressBar;

import com.ortiz.touchview.TouchImageView;
import com.squareup.picasso.Callback;
import com.quavitec.flickrwallpaper.repositories.photos.Photo;

public final class ImageLoadCallback implements Callback {
    public final ImagePagerAdapter loader;
    public final Photo photo;
    public final TouchImageView imageView;
    public final ProgressBar progressBar;

    public ImageLoadCallback(ImagePagerAdapter loader, Photo photo, TouchImageView imageView, ProgressBar progressBar) {
        this.loader = loader;
        this.photo = photo;
        this.imageView = imageView;
        this.progressBar = progressBar;
    }

    @Override
    public void onSuccess() {
        // The drawable Picasso just put into the view is passed on as the drawable argument of the
        // next call.
        ImagePagerAdapter.loadImageFor(loader, photo, imageView, progressBar, imageView.getDrawable());
    }

    @Override
    public void onError(Exception e) {
        Drawable defaultPlaceholder = ImagePagerAdapter.defaultPlaceholder(loader);
        // With no default placeholder the error is dropped, and nothing further is loaded for this
        // page.
        if (defaultPlaceholder != null) {
            ImagePagerAdapter.loadImageFor(loader, photo, imageView, progressBar, defaultPlaceholder);
        }
    }
}
