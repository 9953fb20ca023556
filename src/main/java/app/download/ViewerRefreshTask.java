/*
 * Runnable that toggles the viewer activity's system UI each time it runs, so the toggle can be
 * posted as a task.
 */
package app.download;

import com.quavitec.flickrwallpaper.ui.viewer.ImageViewerActivity;

public final class ViewerRefreshTask implements Runnable {
    public final ImageViewerActivity activity;

    public ViewerRefreshTask(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.toggleSystemUi();
    }
}
