/*
 * Holds a DownloadsViewerActivity as the pager adapter's OnImageClickListener; the adapter's
 * onClick casts back to this class to reach activity.
 */
package ui.downloads.viewer;

import com.quavitec.flickrwallpaper.ui.main.downloads.viewer.DownloadsViewerActivity;

public final class DownloadsViewerActivityHolder implements DownloadedImagePagerAdapter.OnImageClickListener {
    public final DownloadsViewerActivity activity;

    public DownloadsViewerActivityHolder(DownloadsViewerActivity downloadsViewerActivity) {
        this.activity = downloadsViewerActivity;
    }
}
