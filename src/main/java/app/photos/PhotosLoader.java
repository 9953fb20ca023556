/*
 * Loads one page of photos per run, blocking on the calling thread, and publishes the accumulated
 * list and a UiState through LiveData. run advances pageNo, empties the stored photos on page 1,
 * then picks a source by methodName. The source is an Unsplash search, an Unsplash sorted listing,
 * favorites from the local database, or, for any other name, a Flickr multipart call shaped by
 * userId and searchText. Fetched rows go both to the PhotoDao and to the list. Failed answers pass
 * through checkResponse and exceptions through handleException, which fill the shared errorMessage
 * and endReached fields that publishResults sends from each request's finally block.
 */
package app.photos;

import android.content.Context;

import app.core.AppLogger;
import app.core.Preferences;
import app.network.MediaTypes;
import app.network.PhotosApi;
import app.network.RetrofitProvider;
import app.network.UiState;
import app.network.UnsplashApi;

import com.quavitec.flickrwallpaper.repositories.AppDB;
import com.quavitec.flickrwallpaper.repositories.favorite.FavoritePhoto;
import com.quavitec.flickrwallpaper.repositories.photos.Photo;
import com.quavitec.flickrwallpaper.repositories.photos.Photos;
import com.quavitec.flickrwallpaper.repositories.photos.PhotosResModel;
import com.quavitec.flickrwallpaper.repositories.photos.SearchPhotosRes;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Locale;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PhotosLoader implements Runnable {
    /**
     * Receives a loading state at the start of run and, from publishResults, a finished state that
     * carries errorMessage and endReached.
     */
    public final MutableLiveData<UiState> uiState;

    /**
     * Read at the start of run for pages after the first, so results accumulate across pages. The
     * list posted at the end replaces it.
     */
    public final MutableLiveData<ArrayList<Photo>> photosLiveData;

    /**
     * Holds the last page loaded, with null counting as 0. run posts the next number before
     * requesting. It posts that number minus one when the context is gone after a successful
     * answer.
     */
    public MutableLiveData<Integer> pageNo;

    /**
     * Selects the source. Any value other than the three names matched in run is sent as the
     * method part of the multipart request.
     */
    public final String methodName;

    /**
     * Used by the multipart call: together with searchText it selects searchPhotosByTags, and on
     * its own it selects searchPhotosByGroup.
     */
    public final String userId;

    /**
     * Query for the search endpoint, where null is sent as an empty string, and for the tag and
     * advanced multipart searches.
     */
    public final String searchText;

    /**
     * Total page count reported by the source. Favorites post 1.
     */
    public MutableLiveData<Integer> pages;

    /**
     * Weak, so the loader does not keep a Context alive. Each use re-reads it, and a null result
     * skips the database work.
     */
    public final WeakReference<Context> appContextRef;

    /**
     * Sent as the ordering of the sorted listing. It is required even for methods that do not send
     * it.
     */
    public final String sortBy;

    /**
     * Starts empty and is overwritten by checkResponse or handleException. publishResults reports
     * whatever it holds when the request finishes.
     */
    public String errorMessage;

    /**
     * Set when a source reports zero pages, a failure status, an empty body or a non-ok stat.
     * Nothing in this class clears it again.
     */
    public boolean endReached;

    /**
     * Every argument except userId and searchText must be non-null. A null throws
     * NullPointerException naming the parameter, and appContextRef is reported as
     * appContextWeakRef.
     */
    public PhotosLoader(MutableLiveData<UiState> uiState, MutableLiveData<ArrayList<Photo>> photosLiveData, MutableLiveData<Integer> pageNo, String methodName, String userId, String searchText, MutableLiveData<Integer> pages, WeakReference<Context> appContextRef, String sortBy) {
        if (uiState == null) {
            Intrinsics.checkNotNullParameter(uiState, "uiState");
            throw null;
        }

        if (photosLiveData == null) {
            Intrinsics.checkNotNullParameter(photosLiveData, "photosLiveData");
            throw null;
        }

        if (pageNo == null) {
            Intrinsics.checkNotNullParameter(pageNo, "pageNo");
            throw null;
        }

        if (methodName == null) {
            Intrinsics.checkNotNullParameter(methodName, "methodName");
            throw null;
        }

        if (pages == null) {
            Intrinsics.checkNotNullParameter(pages, "pages");
            throw null;
        }

        if (appContextRef == null) {
            Intrinsics.checkNotNullParameter(appContextRef, "appContextWeakRef");
            throw null;
        }

        if (sortBy == null) {
            Intrinsics.checkNotNullParameter(sortBy, "sortBy");
            throw null;
        }

        this.uiState = uiState;
        this.photosLiveData = photosLiveData;
        this.pageNo = pageNo;
        this.methodName = methodName;
        this.userId = userId;
        this.searchText = searchText;
        this.pages = pages;
        this.appContextRef = appContextRef;
        this.sortBy = sortBy;
        this.errorMessage = "";
    }

    @Override
    public void run() {
        // Post an update for loading
        UiState loadingState = new UiState(true, false, false, false, null, false, 62);
        this.uiState.postValue(loadingState);

        Integer value = this.pageNo.getValue();

        if (value == null) {
            value = 0;
        }

        int count = value;
        int totalPages = 1;
        // Example: a stored pageNo of 2 gives pageNumber 3, and a null pageNo gives 1, a fresh
        // load.
        int pageNumber = count + 1;
        // postValue is asynchronous, so pageNo.getValue() can still return the old number until
        // the main thread applies the update.
        this.pageNo.postValue(pageNumber);
        // A first page deletes every stored photo before new rows are inserted, so the table holds
        // only the current listing.
        if (pageNumber == 1) {
            Context context = this.appContextRef.get();
            if (context != null) {
                AppDB.companion.getInstance(context).getPhotoDao().deleteAll();
            }
        }

        ArrayList<Photo> photoList;
        // Page 1 starts a new list. Later pages append to the list already published, or to a new
        // one if none was published.
        if (pageNumber == 1) {
            photoList = new ArrayList<>();
        } else {
            photoList = this.photosLiveData.getValue();
            if (photoList == null) {
                photoList = new ArrayList<>();
            }
        }

        String name = this.methodName;
        // The switch on hashCode is followed by an equals check in each case, so only exact names
        // match. A different string with the same hash falls through to the multipart request like
        // any unknown name.
        switch (name.hashCode()) {
        case -811758457:
            if (name.equals("unsplash.photos.search")) {
                Context cacheContext = this.appContextRef.get();
                UnsplashApi unsplashAPI = RetrofitProvider.createUnsplashApi(RetrofitProvider.instance, cacheContext != null ? cacheContext.getCacheDir() : null, 0, 2);
                String query = this.searchText == null ? "" : this.searchText;
                // The access key is read from preferences. A null value is sent as an empty
                // string, so the request still goes out.
                String accessKey = Preferences.companion.getInstance().getString("accessKey", "");
                // Requests page pageNumber with 30 results per page, the same page size the
                // multipart request uses.
                Call<SearchPhotosRes> unsplashAPICall = unsplashAPI.searchPhotos(accessKey == null ? "" : accessKey, pageNumber, 30, query);

                try {
                    // execute runs the request synchronously on the current thread, so run must
                    // not be called on Android's main thread.
                    Response<SearchPhotosRes> response = unsplashAPICall.execute();
                    if (this.checkResponse(response)) {
                        Context context = this.appContextRef.get();
                        if (context == null) {
                            // If the context vanished after a good answer, the results are dropped
                            // and pageNo steps back, so the next run asks for the same page.
                            this.pageNo.postValue(pageNumber - 1);
                        } else {
                            PhotoDao photoDao = AppDB.companion.getInstance(context).getPhotoDao();
                            photoDao.insertAll(response.body().getResults());
                            photoList.addAll(response.body().getResults());
                            // A total_pages of 0 marks the end of the results. A positive count
                            // leaves endReached unchanged.
                            if (response.body().getTotal_pages() == 0) {
                                this.endReached = true;
                            }

                            this.pages.postValue(response.body().getTotal_pages());
                        }
                    }
                } catch (Exception ex) {
                    this.handleException(ex);
                } finally {
                    // Runs after success, after a checkResponse failure and after handleException
                    // alike, so the UI leaves the loading state once the request has been made.
                    this.publishResults(photoList);
                }
                return;
            }
            break;
        case 178586815:
            if (name.equals("local.favorite")) {
                try {
                    // Favorites replace whatever was loaded, whatever pageNumber is.
                    photoList.clear();
                    Context context = this.appContextRef.get();
                    if (context != null) {
                        AppDB db = AppDB.companion.getInstance(context);
                        Iterable favorites = db.getFavoritePhotoDao().getAll();
                        ArrayList<Photo> favoritePhotos = new ArrayList<>();
                        // Each FavoritePhoto is converted with Photo.Companion.fromFavorite, in
                        // the order getAll returns them.
                        for (FavoritePhoto favorite : (Iterable<FavoritePhoto>) favorites) {
                            favoritePhotos.add(Photo.Companion.fromFavorite(favorite));
                        }

                        // Converted favorites are written through getPhotoDao just like fetched
                        // photos.
                        db.getPhotoDao().insertAll(favoritePhotos);
                        photoList.addAll(favoritePhotos);
                    }

                    // Favorites form a single page. This is posted even when the context is gone,
                    // in which case the published list stays empty.
                    this.pages.postValue(1);
                } catch (Exception ex) {
                    this.handleException(ex);
                } finally {
                    this.publishResults(photoList);
                }
                return;
            }
            break;
        case 370869231:
            if (name.equals("unsplash.photos")) {
                Context cacheContext = this.appContextRef.get();
                UnsplashApi unsplashAPI = RetrofitProvider.createUnsplashApi(RetrofitProvider.instance, cacheContext != null ? cacheContext.getCacheDir() : null, 0, 2);
                String orderBy = this.sortBy;
                String accessKey = Preferences.companion.getInstance().getString("accessKey", "");
                // The ordering comes from sortBy, again with 30 results per page.
                Call<ArrayList<Photo>> unsplashAPICall = unsplashAPI.listPhotos(accessKey == null ? "" : accessKey, pageNumber, 30, orderBy);

                try {
                    Response<ArrayList<Photo>> response = unsplashAPICall.execute();
                    if (this.checkResponse(response)) {
                        Context context = this.appContextRef.get();
                        if (context != null) {
                            PhotoDao photoDao = AppDB.companion.getInstance(context).getPhotoDao();
                            ArrayList<Photo> insertedPhotos = response.body();
                            photoDao.insertAll(insertedPhotos == null ? new ArrayList<>() : insertedPhotos);
                            ArrayList<Photo> loadedPhotos = response.body();
                            photoList.addAll(loadedPhotos == null ? new ArrayList<>() : loadedPhotos);

                            try {
                                // The total result count comes from the X-Total response header
                                // rather than from the body.
                                String total = response.headers().get("X-Total");
                                // Pages of 30, the last one partial: X-Total 95 gives 4, and a
                                // missing header gives 0. A non-numeric header throws
                                // NumberFormatException to the outer catch, leaving pages unset.
                                totalPages = ((total != null ? Integer.parseInt(total) : 0) + 29) / 30;
                            } catch (ArithmeticException ignored) {
                            }

                            // endReached is not set here even when totalPages is 0, so only
                            // checkResponse can end this listing.
                            this.pages.postValue(totalPages);
                        } else {
                            this.pageNo.postValue(pageNumber - 1);
                        }
                    }
                } catch (Exception ex) {
                    this.handleException(ex);
                } finally {
                    this.publishResults(photoList);
                }
                return;
            }
        }

        // Every part of the request is a text body with the shared multipart media type. The
        // method part carries methodName itself.
        RequestBody method = RequestBody.create(MediaTypes.instance.getMultipartMediaType(), this.methodName);
        RequestBody apiKey = RequestBody.create(MediaTypes.instance.getMultipartMediaType(), "YOUR_FLICKR_API_KEY");
        RequestBody format = RequestBody.create(MediaTypes.instance.getMultipartMediaType(), "json");
        RequestBody nojsoncallback = RequestBody.create(MediaTypes.instance.getMultipartMediaType(), "1");
        // This local pageNo shadows the field from here on: it is the request part, not the
        // LiveData.
        RequestBody pageNo = RequestBody.create(MediaTypes.instance.getMultipartMediaType(), String.valueOf(pageNumber));
        RequestBody perPage = RequestBody.create(MediaTypes.instance.getMultipartMediaType(), String.valueOf(30));
        RequestBody extras = RequestBody.create(MediaTypes.instance.getMultipartMediaType(), "views,url_sq,url_t,url_s,url_q,url_m,url_n,url_z,url_c,url_l,url_o,owner_name,tags,date_upload,date_taken");
        RetrofitProvider provider = RetrofitProvider.instance;
        Context cacheContext = this.appContextRef.get();
        if (cacheContext != null) {
            cacheContext.getCacheDir();
        }

        // A Retrofit instance is built on each run from the fixed base URL through
        // RetrofitProvider.createRetrofit.
        PhotosApi flickrAPI = provider.createRetrofit("https://api.flickr.com/").create(PhotosApi.class);
        String userId = this.userId;
        Call<PhotosResModel> flickrAPICall;
        // userId and searchText together use searchPhotosByTags with both as extra parts. userId
        // alone uses searchPhotosByGroup, and searchText alone uses searchPhotosAdvanced. With
        // neither set, searchPhotos is called with only the shared parts.
        if (userId != null && this.searchText != null) {
            flickrAPICall = flickrAPI.searchPhotosByTags(method, apiKey, format, nojsoncallback, pageNo, perPage, extras, RequestBody.create(MediaTypes.instance.getMultipartMediaType(), userId), RequestBody.create(MediaTypes.instance.getMultipartMediaType(), this.searchText));
        } else {
            String groupUserId = this.userId;
            if (groupUserId != null) {
                flickrAPICall = flickrAPI.searchPhotosByGroup(method, apiKey, format, nojsoncallback, pageNo, perPage, extras, RequestBody.create(MediaTypes.instance.getMultipartMediaType(), groupUserId));
            } else if (this.searchText != null) {
                RequestBody text = RequestBody.create(MediaTypes.instance.getMultipartMediaType(), "1");
                String rawText = String.valueOf(this.searchText);
                Locale locale = Locale.ROOT;
                // Locale.ROOT keeps the lowering independent of the device language: "ISTANBUL"
                // becomes "istanbul", not the dotless form a Turkish locale would give.
                String loweredText = rawText.toLowerCase(locale);
                RequestBody searchText = RequestBody.create(MediaTypes.instance.getMultipartMediaType(), loweredText);
                // Advanced search fixes relevance ordering, photo-only content and the true filter
                // part instead of using sortBy.
                RequestBody sortBy = RequestBody.create(MediaTypes.instance.getMultipartMediaType(), "relevance");
                RequestBody contentType = RequestBody.create(MediaTypes.instance.getMultipartMediaType(), "photos");
                RequestBody privacyFilter = RequestBody.create(MediaTypes.instance.getMultipartMediaType(), "true");
                flickrAPICall = flickrAPI.searchPhotosAdvanced(method, apiKey, format, nojsoncallback, pageNo, perPage, extras, text, searchText, sortBy, contentType, privacyFilter);
            } else {
                flickrAPICall = flickrAPI.searchPhotos(method, apiKey, format, nojsoncallback, pageNo, perPage, extras);
            }
        }

        try {
            Response<PhotosResModel> response = flickrAPICall.execute();
            if (this.checkResponse(response)) {
                // Only stat "ok" with a photos object counts as data. Otherwise the list ends and
                // a server message, when present, becomes errorMessage.
                if (Intrinsics.areEqual(response.body().getStat(), "ok") && response.body().getPhotos() != null) {
                    Context context = this.appContextRef.get();
                    if (context != null) {
                        PhotoDao photoDao = AppDB.companion.getInstance(context).getPhotoDao();
                        PhotosResModel insertedBody = response.body();
                        Photos insertedPhotos;
                        ArrayList<Photo> insertedList;
                        // Body, photos and inner list are each checked for null, and a missing
                        // link yields an empty list instead of an exception.
                        if (insertedBody == null || (insertedPhotos = insertedBody.getPhotos()) == null
                                || (insertedList = insertedPhotos.getPhotos()) == null) {
                            insertedList = new ArrayList<>();
                        }

                        photoDao.insertAll(insertedList);
                        PhotosResModel loadedBody = response.body();
                        Photos loadedPhotos;
                        ArrayList<Photo> loadedList;
                        if (loadedBody == null || (loadedPhotos = loadedBody.getPhotos()) == null
                                || (loadedList = loadedPhotos.getPhotos()) == null) {
                            loadedList = new ArrayList<>();
                        }

                        photoList.addAll(loadedList);
                        PhotosResModel pagesBody = response.body();
                        Photos pagesPhotos;
                        Integer pageCount;
                        if (pagesBody == null || (pagesPhotos = pagesBody.getPhotos()) == null
                                || (pageCount = pagesPhotos.getPages()) == null) {
                            pageCount = 0;
                        }

                        // An answer with no pages ends the list.
                        if (pageCount == 0) {
                            this.endReached = true;
                        }

                        this.pages.postValue(pageCount);
                    } else {
                        this.pageNo.postValue(pageNumber - 1);
                    }
                } else {
                    // A blank or null message leaves errorMessage as it was.
                    this.endReached = true;
                    String message = response.body().getMessage();
                    if (!(message == null || StringsKt.isBlank(message))) {
                        this.errorMessage = response.body().getMessage();
                    }
                }
            }
        } catch (Exception ex) {
            this.handleException(ex);
        } finally {
            this.publishResults(photoList);
        }
    }

    /**
     * Returns true only for a successful status with a non-null body. Every false result also sets
     * endReached and errorMessage, which publishResults then reports.
     */
    public final boolean checkResponse(Response<?> response) {
        boolean successful = response.isSuccessful();
        boolean result = false;
        if (successful) {
            if (response.body() != null) {
                result = true;
            } else {
                this.errorMessage = "Response body is empty";
                this.endReached = true;
            }
        } else {
            this.endReached = true;
            String message;
            // A 404 gets a fixed message without reading the error body.
            if (response.code() == 404) {
                message = "404 not found";
            } else {
                ResponseBody errorBody = response.errorBody();
                if (errorBody != null) {
                    try {
                        // string() reads the whole body and closes it
                        String body = errorBody.string();
                        // Only bodies that start with "{" are parsed as JSON, and any other body
                        // becomes the message verbatim. Example: {"errors":["a","b"]} becomes "a",
                        // "b", including the quotes that JSONArray.join adds to strings.
                        if (StringsKt.startsWith(body, "{", false)) {
                            JSONObject jsonObj = new JSONObject(body);
                            JSONArray errorsArr = jsonObj.optJSONArray("errors");
                            if (errorsArr == null || (body = errorsArr.join(", ")) == null) {
                                body = "";
                            }

                            // An object without a usable errors array falls back to its whole JSON
                            // text.
                            if (StringsKt.isBlank(body)) {
                                body = jsonObj.toString();
                            }
                        }

                        this.errorMessage = body;
                        // Returning here skips the shared assignment below, which would otherwise
                        // overwrite the parsed body.
                        return result;
                    } catch (Exception ex) {
                        // A read or parse failure reports the exception's message instead, or an
                        // empty string when it has none.
                        message = ex.getMessage();
                        if (message == null) {
                            message = "";
                        }
                    }
                } else {
                    message = "Response errorBody is empty";
                }
            }

            this.errorMessage = message;
        }

        return result;
    }

    /**
     * Posts the finished state with the current errorMessage and endReached, then the list. The
     * same list object is posted whether or not it gained rows.
     */
    public final void publishResults(ArrayList<Photo> photoList) {
        UiState doneState = new UiState(false, false, false, false, this.errorMessage, this.endReached, 15);
        this.uiState.postValue(doneState);
        this.photosLiveData.postValue(photoList);
    }

    /**
     * Logs through AppLogger and stores the message for publishResults. Timeouts use getMessage,
     * others use getLocalizedMessage, and a missing message becomes empty. endReached and pageNo
     * are left untouched.
     */
    public final void handleException(Exception exception) {
        AppLogger.Companion.log(exception);
        String message;
        if (exception instanceof SocketTimeoutException) {
            message = exception.getMessage();
            if (message == null) {
                message = "";
            }
        } else {
            message = exception.getLocalizedMessage();
            if (message == null) {
                message = "";
            }
        }

        this.errorMessage = message;
    }
}
