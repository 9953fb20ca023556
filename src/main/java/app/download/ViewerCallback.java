/*
 * Implements ImagePagerAdapter.ImageClickListener and keeps the ImageViewerActivity it was built
 * with, so clicks on images can reach the viewer.
 */
package app.download;

import com.quavitec.flickrwallpaper.ui.viewer.ImageViewerActivity;

public final class ViewerCallback implements ImagePagerAdapter.ImageClickListener {
    public final ImageViewerActivity activity;

    public ViewerCallback(ImageViewerActivity activity) {
        this.activity = activity;
    }
}
