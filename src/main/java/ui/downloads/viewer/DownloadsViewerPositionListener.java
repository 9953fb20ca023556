/*
 * Keeps the activity's currentPosition equal to the pager's selected page by writing each
 * onPageSelected index into it.
 */
package ui.downloads.viewer;

import com.quavitec.flickrwallpaper.ui.main.downloads.viewer.DownloadsViewerActivity;

import app.download.PageChangeAdapter;

public final class DownloadsViewerPositionListener extends PageChangeAdapter {
    public final DownloadsViewerActivity activity;

    public DownloadsViewerPositionListener(DownloadsViewerActivity downloadsViewerActivity) {
        this.activity = downloadsViewerActivity;
    }

    @Override
    public void onPageSelected(int i) {
        this.activity.currentPosition = i;
    }
}
