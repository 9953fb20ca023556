/*
 * Holds the viewer activity so that DynamicImagePagerAdapter.onClick, which casts its listener to
 * this class, can call toggleSystemUi on it.
 */
package app.wallpaper.viewer;

import androidx.annotation.NonNull;

import com.quavitec.flickrwallpaper.ui.main.quadetix.viewer.QuadeTixViewerActivity;

public final class ViewerClickHandler implements DynamicImagePagerAdapter.ImageClickListener {

    public final QuadeTixViewerActivity activity;

    public ViewerClickHandler(@NonNull QuadeTixViewerActivity activity) {
        this.activity = activity;
    }
}
