/*
 * Holds the observable photo list plus paging and sort state, and starts background loads.
 * fetchPhotos treats unset page counts as 0. It either re-posts the current list or passes uiState
 * and all four holders to a PhotosLoader run on the fixed thread pool.
 */
package app.photos;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.network.UiStateHolder;
import app.network.ThreadPools;

import com.quavitec.flickrwallpaper.repositories.photos.Photo;

import androidx.lifecycle.MutableLiveData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class PhotoRepository extends UiStateHolder {
    public final MutableLiveData<ArrayList<Photo>> photos = new MutableLiveData<>();
    public MutableLiveData<Integer> currentPage = new MutableLiveData<>();
    public MutableLiveData<Integer> totalPages = new MutableLiveData<>();
    public MutableLiveData<String> sortOrder = new MutableLiveData<>();

    /**
     * Example: with currentPage 4 and totalPages 4, no load starts and the list is re-posted. If
     * totalPages is unset it counts as 0, so a load always starts.
     */
    public final void fetchPhotos(@NonNull String methodName, @Nullable String lat, @Nullable String lon, @NonNull WeakReference<Context> appContextWeakRef) {
        Integer page = currentPage.getValue();
        int _currentPage = page == null ? 0 : page;
        Integer pages = totalPages.getValue();
        int _totalPages = pages == null ? 0 : pages;

        // Once the last known page has been reached, only re-publish the current list
        if (1 <= _totalPages && _currentPage >= _totalPages) {
            photos.postValue(photos.getValue());
        } else {
            String searchQuery = sortOrder.getValue();
            // An unset sortOrder is passed as an empty string. The loader receives the LiveData
            // holders themselves, not their current values.
            PhotosLoader repository = new PhotosLoader(uiState, photos, currentPage, methodName, lat,
                    lon, totalPages, appContextWeakRef, searchQuery == null ? "" : searchQuery);
            ThreadPools.instance.getFixedThreadPool().execute(repository);
        }
    }

    public final MutableLiveData<ArrayList<Photo>> getPhotos() { return photos; }
}
