/*
 * Click listener for the cropper's aspect tabs. At click time it fetches the activity from its
 * binder and asks ImageCropperActivity to highlight the tab matching the clicked view's id.
 */
package app.wallpaper;

import android.view.View;

import com.quavitec.flickrwallpaper.ui.cropper.ImageCropperActivity;

public final class CropperClickListener implements View.OnClickListener {
    public final ImageCropperActivity.AspectTabsBinder host;

    public CropperClickListener(ImageCropperActivity.AspectTabsBinder host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        ImageCropperActivity activity = host.getActivity();
        ImageCropperActivity.highlightAspectTabOf(activity, view.getId());
    }
}
