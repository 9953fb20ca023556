/*
 * Declares three GET calls whose paths resolve against the base URL given to Retrofit. Each call
 * passes the client ID as a query parameter instead of a header.
 */
package app.network;

import com.quavitec.flickrwallpaper.repositories.photos.Photo;
import com.quavitec.flickrwallpaper.repositories.photos.SearchPhotosRes;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UnsplashApi {
    @GET("photos")
    Call<ArrayList<Photo>> listPhotos(@Query("client_id") String clientId, @Query("page") int page, @Query("per_page") int perPage, @Query("order_by") String orderBy);

    /**
     * Puts the id into the path and parses the answer as a plain Object, so no specific model type
     * is bound.
     */
    @GET("photos/{id}/download")
    Call<Object> downloadPhoto(@Path("id") String id, @Query("client_id") String clientId);

    @GET("search/photos")
    Call<SearchPhotosRes> searchPhotos(@Query("client_id") String clientId, @Query("page") int page, @Query("per_page") int perPage, @Query("query") String query);
}
