/*
 * View model for the photo viewer. It exposes the photo DAO's observeAll stream and a per-id count
 * from the favorite DAO, and it forwards download requests to a DownloadRepositoryImpl along with
 * the context reference from BaseViewModel.
 */
package app.download;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.network.UiState;
import app.repositories.download.DownloadRepositoryImpl;
import app.base.BaseViewModel;

import com.quavitec.flickrwallpaper.repositories.AppDB;
import com.quavitec.flickrwallpaper.repositories.photos.Photo;

import java.util.List;

public final class PhotoViewModel extends BaseViewModel {
    public final LiveData<List<Photo>> photos;
    public final DownloadRepositoryImpl repository;

    public PhotoViewModel(Application application) {
        super(application);
        // Built once at construction, so every caller of getPhotos shares this one LiveData
        // object.
        photos = AppDB.companion.getInstance(application).getPhotoDao().observeAll();
        repository = new DownloadRepositoryImpl();
    }

    /**
     * Returns the repository's state LiveData directly; callers observe it to follow the download
     * started by this call.
     */
    public final MutableLiveData<DownloadState> downloadPhoto(
            String photoId,
            String url,
            boolean setWallpaper,
            boolean addToQuadeTix,
            String unsplashPhotoDownloadLocation) {
        return repository.startDownload(
                photoId,
                url,
                setWallpaper,
                addToQuadeTix,
                getContextRef(),
                unsplashPhotoDownloadLocation
        );
    }

    public final LiveData<Integer> countPhotoRecords(String id) {
        // Looks the database up from the application context on each call and returns the favorite
        // DAO's observed count for that id.
        return AppDB.companion.getInstance(getAppContext()).getFavoritePhotoDao().observeCountById(id);
    }

    @Override
    public MutableLiveData<UiState> getUiState() {
        return null;
    }

    public final LiveData<List<Photo>> getPhotos() {
        return photos;
    }
}
