/*
 * View model for the photo list that passes page requests to a PhotoRepository, exposes the
 * repository's photo and UI-state LiveData, and wipes the local database on a background thread. A
 * first load sets both page counters to zero before fetching, while later loads keep them as they
 * are, so loadPhotos has to come before loadMorePhotos when a new query starts.
 */
package app.ui.gallery;

import android.app.Application;
import android.content.Context;

import com.quavitec.flickrwallpaper.repositories.AppDB;
import com.quavitec.flickrwallpaper.repositories.photos.Photo;

import app.base.BaseViewModel;
import app.network.UiState;
import app.photos.PhotoRepository;

import kotlin.concurrent.ThreadsKt;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class PhotosViewModel extends BaseViewModel {
   public final PhotoRepository repository;
   public final MutableLiveData<ArrayList<Photo>> photos;

   public final void loadPhotos(String method, String groupId, String tagText) {
      this.repository.currentPage.setValue(Integer.valueOf(0));
      this.repository.totalPages.setValue(Integer.valueOf(0));
      this.repository.fetchPhotos(method, groupId, tagText, this.getContextRef());
   }

   public final void loadMorePhotos(String method, String groupId, String tagText) {
      this.repository.fetchPhotos(method, groupId, tagText, this.getContextRef());
   }

   @Override
   public MutableLiveData<UiState> getUiState() {
      return this.repository.uiState;
   }

   public final MutableLiveData<ArrayList<Photo>> getPhotos() {
      return this.photos;
   }

   public final PhotoRepository getRepository() {
      return this.repository;
   }

   public final void clearDatabase() {
      final class ClearTask extends Lambda implements Function0 {
         @Override
         public Object invoke() {
            // The context is held through a reference and may be gone; in that case nothing is
            // deleted.
            Context context = (Context)PhotosViewModel.this.getContextRef().get();
            if(context != null) {
               AppDB.Companion dbCompanion = AppDB.companion;
               AppDB db = dbCompanion.getInstance(context);
               db.getFavoritePhotoDao().deleteAll();
               db.getPhotoDao().deleteAll();
               // postValue rather than setValue, because this code runs on the worker thread.
               PhotosViewModel.this.getRepository().getPhotos().postValue(new ArrayList());
            }

            return Unit.INSTANCE;
         }

         ClearTask() {
            super(0);
         }
      }

      // Starts a non-daemon thread at once, with the default class loader, name and priority, so
      // the deletes run off the main thread.
      ThreadsKt.thread(true, false, null, null, -1, new ClearTask());
   }

   public PhotosViewModel(Application application) {
      super(application);
      this.repository = new PhotoRepository();
      // Holds the repository's own LiveData instance, not a copy.
      this.photos = this.repository.photos;
   }
}
