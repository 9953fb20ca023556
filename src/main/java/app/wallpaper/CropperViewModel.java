/*
 * View model for the cropper that sets a bitmap as the wallpaper off the calling thread.
 * applyWallpaper starts a WallpaperSetTask on the shared ThreadPools.singleThreadExecutor and
 * returns the LiveData the task reports to.
 */
package app.wallpaper;

import android.app.Application;
import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;

import app.network.UiState;
import app.network.ThreadPools;
import app.base.BaseViewModel;

import kotlin.Unit;

public final class CropperViewModel extends BaseViewModel {

    public CropperViewModel(Application application) {
        super(application);
    }

    public final MutableLiveData<Boolean> applyWallpaper(Bitmap wallpaperBitmap, boolean lockScreen, boolean homeScreen) {
        // A new LiveData is made for each call, so the results of separate calls never share an
        // observer stream.
        MutableLiveData<Boolean> wallpaperSetResult = new MutableLiveData<>();
        new WallpaperSetTask(wallpaperBitmap, lockScreen, homeScreen, wallpaperSetResult, getContextRef())
                .executeOnExecutor(ThreadPools.singleThreadExecutor, new Unit[0]);
        return wallpaperSetResult;
    }

    @Override
    public MutableLiveData<UiState> getUiState() {
        return null;
    }
}
