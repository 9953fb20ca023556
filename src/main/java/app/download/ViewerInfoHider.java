/*
 * Animator listener that, when an animation ends, makes the viewer activity's info layout
 * invisible. The layout keeps its space in the view tree instead of being removed.
 */
package app.download;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.RelativeLayout;

import app.resources.ViewIds;

import com.quavitec.flickrwallpaper.ui.viewer.ImageViewerActivity;

public final class ViewerInfoHider extends AnimatorListenerAdapter {
    public final ImageViewerActivity activity;

    public ViewerInfoHider(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        RelativeLayout layout = (RelativeLayout) activity.getViewById(ViewIds.relativeInfo);
        // If the view lookup returns null, the step is skipped instead of throwing.
        if (layout != null) {
            layout.setVisibility(View.INVISIBLE);
        }
    }
}
