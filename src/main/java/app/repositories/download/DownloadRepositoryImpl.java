/*
 * Starts photo downloads and rescans of downloaded images, each on a background executor. A
 * download gets its own LiveData seeded with an initial DownloadState and handed to a
 * DownloadTask, while a rescan reports through the uiState LiveData inherited from UiStateHolder
 * by way of DownloadScanner.
 */
package app.repositories.download;

import android.content.Context;

import app.download.DownloadState;
import app.network.UiStateHolder;
import app.network.ThreadPools;

import androidx.lifecycle.MutableLiveData;

import java.lang.ref.WeakReference;

public final class DownloadRepositoryImpl extends UiStateHolder {

    /**
     * Must be called on the main thread, since LiveData.setValue throws elsewhere; the caller
     * observes the returned instance, which is the same one DownloadTask receives.
     */
    public final MutableLiveData<DownloadState> startDownload(String photoId,
                                                String url,
                                                boolean setAsWallpaper,
                                                boolean isAutoWallpaperGeneration,
                                                WeakReference<Context> appContextWeakRef,
                                                String unsplashPhotoDownloadLocation) {
        MutableLiveData<DownloadState> downloadState = new MutableLiveData<>();
        // 64 is the Kotlin default-argument mask: the seventh parameter takes its default value
        downloadState.setValue(new DownloadState(
                0,
                photoId,
                url,
                "",
                setAsWallpaper,
                isAutoWallpaperGeneration,
                null,
                unsplashPhotoDownloadLocation,
                64));
        new DownloadTask(downloadState, appContextWeakRef).executeOnExecutor(ThreadPools.instance.getFixedThreadPool());
        return downloadState;
    }

    public final void refreshDownloads(WeakReference<Context> appContextWeakRef) {
        ThreadPools.instance.getSingleThreadExecutor().execute(new DownloadScanner(uiState, appContextWeakRef));
    }
}
