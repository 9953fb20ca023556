package app.wallpaper;

import android.view.MenuItem;

import com.quavitec.flickrwallpaper.ui.cropper.ImageCropperActivity;

public final class SetTargetHandler implements WallpaperTargetDialog.TargetListener {
    public final ImageCropperActivity activity;
    public final MenuItem item;

    public SetTargetHandler(ImageCropperActivity activity, MenuItem item) {
        this.activity = activity;
        this.item = item;
    }

    /**
     * On target selected.
     *
     * @param lockScreen true if lock screen is being targeted
     * @param homeScreen true if home screen is being targeted
     */
    public void onTargetSelected(boolean lockScreen, boolean homeScreen) {
        // With neither screen chosen, nothing happens and the item stays enabled. Otherwise the
        // item is disabled before saving, and this class never re-enables it.
        if (lockScreen || homeScreen) {
            item.setEnabled(false);
            ImageCropperActivity.saveCropOf(activity, lockScreen, homeScreen);
        }
    }
}
