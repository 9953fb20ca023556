/*
 * Runnable that toggles the system UI of the held DownloadsViewerActivity, so the toggle can be
 * given to anything accepting a Runnable, such as View.post.
 */
package ui.downloads.viewer;

import com.quavitec.flickrwallpaper.ui.main.downloads.viewer.DownloadsViewerActivity;

public final class DownloadsViewerRunnable implements Runnable {
    public final DownloadsViewerActivity activity;

    public DownloadsViewerRunnable(DownloadsViewerActivity downloadsViewerActivity) {
        this.activity = downloadsViewerActivity;
    }

    @Override
    public final void run() {
        DownloadsViewerActivity.toggleSystemUi(this.activity);
    }
}
