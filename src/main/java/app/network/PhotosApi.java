/*
 * Declares four Retrofit calls that each POST a multipart form to the services/rest path under the
 * base URL, with every argument sent as its own named form part. All four send the same seven
 * parts: method, key, format, callback flag, page, page size and extras. They differ only in the
 * filter parts they add, and each answer is parsed into a PhotosResModel. No request goes out
 * until the returned Call is executed or enqueued.
 */
package app.network;

import com.quavitec.flickrwallpaper.repositories.photos.PhotosResModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface PhotosApi {
    @Multipart
    @POST("services/rest")
    Call<PhotosResModel> searchPhotos(@Part("method") RequestBody method, @Part("api_key") RequestBody apiKey, @Part("format") RequestBody format, @Part("nojsoncallback") RequestBody noJsonCallback, @Part("page") RequestBody page, @Part("per_page") RequestBody perPage, @Part("extras") RequestBody extras);

    /**
     * Adds five filter parts after the shared seven: safe search, tags, sort order, media type and
     * gallery.
     */
    @Multipart
    @POST("services/rest")
    Call<PhotosResModel> searchPhotosAdvanced(@Part("method") RequestBody method, @Part("api_key") RequestBody apiKey, @Part("format") RequestBody format, @Part("nojsoncallback") RequestBody noJsonCallback, @Part("page") RequestBody page, @Part("per_page") RequestBody perPage, @Part("extras") RequestBody extras, @Part("safe_search") RequestBody safeSearch, @Part("tags") RequestBody tags, @Part("sort") RequestBody sort, @Part("media") RequestBody media, @Part("in_gallery") RequestBody inGallery);

    @Multipart
    @POST("services/rest")
    Call<PhotosResModel> searchPhotosByGroup(@Part("method") RequestBody method, @Part("api_key") RequestBody apiKey, @Part("format") RequestBody format, @Part("nojsoncallback") RequestBody noJsonCallback, @Part("page") RequestBody page, @Part("per_page") RequestBody perPage, @Part("extras") RequestBody extras, @Part("group_id") RequestBody groupId);

    /**
     * Sends the same parts as the group search plus one more part for tags.
     */
    @Multipart
    @POST("services/rest")
    Call<PhotosResModel> searchPhotosByTags(@Part("method") RequestBody method, @Part("api_key") RequestBody apiKey, @Part("format") RequestBody format, @Part("nojsoncallback") RequestBody noJsonCallback, @Part("page") RequestBody page, @Part("per_page") RequestBody perPage, @Part("extras") RequestBody extras, @Part("group_id") RequestBody groupId, @Part("tags") RequestBody tags);
}
