/*
 * Observer for the wallpaper-apply result. Whatever value it receives, it recycles the crop's
 * bitmap unless that bitmap is already recycled, and then finishes the cropper activity.
 */
package app.wallpaper;

import android.graphics.Bitmap;

import androidx.lifecycle.Observer;

import com.theartofdev.edmodo.cropper.CropImageView;
import com.quavitec.flickrwallpaper.ui.cropper.ImageCropperActivity;

public final class CropResultObserver<T> implements Observer<T> {
    public final ImageCropperActivity.CropCompleteHandler owner;
    public final CropImageView.CropResult result;

    public CropResultObserver(ImageCropperActivity.CropCompleteHandler owner, CropImageView.CropResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void onChanged(T state) {
        Boolean isSuccess = (Boolean) state;
        Bitmap bitmap = result.getBitmap();
        // Skips recycle when the bitmap was already recycled elsewhere.
        if (!bitmap.isRecycled()) {
            result.getBitmap().recycle();
        }
        owner.getActivity().finish();
    }
}
