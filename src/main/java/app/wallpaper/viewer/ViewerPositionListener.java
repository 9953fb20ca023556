/*
 * Each time the pager selects a new page, stores that page's index in the viewer activity's
 * currentPosition field; the other page-change callbacks are left to PageChangeAdapter.
 */
package app.wallpaper.viewer;

import androidx.annotation.NonNull;

import com.quavitec.flickrwallpaper.ui.main.quadetix.viewer.QuadeTixViewerActivity;

import app.download.PageChangeAdapter;

public final class ViewerPositionListener extends PageChangeAdapter {

    public final QuadeTixViewerActivity activity;

    public ViewerPositionListener(@NonNull QuadeTixViewerActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentPosition = position;
    }
}
