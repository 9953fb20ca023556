/*
 * Each run calls toggleSystemUi on the viewer activity given at construction, the same toggle a
 * tap on a pager page triggers, wrapped as a Runnable.
 */
package app.wallpaper.viewer;

import androidx.annotation.NonNull;

import com.quavitec.flickrwallpaper.ui.main.quadetix.viewer.QuadeTixViewerActivity;

/**
 * Runnable to refresh system ui.
 */
public final class ViewerRefreshTask implements Runnable {

    public final QuadeTixViewerActivity activity;

    /**
     * For system ui toggle.
     */
    public ViewerRefreshTask(@NonNull QuadeTixViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.toggleSystemUi();
    }
}
