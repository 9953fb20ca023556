package app.network;

import com.quavitec.flickrwallpaper.repositories.photos.PhotosResModel;

import k.f0;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Every call goes to the same services/rest path. The method argument is what tells the four
 * operations apart.
 */
public interface PhotosApi {
    @Multipart
    @POST("services/rest")
    Call<PhotosResModel> searchPhotos(@Part("method") f0 method, @Part("api_key") f0 apiKey, @Part("format") f0 format, @Part("nojsoncallback") f0 noJsonCallback, @Part("page") f0 page, @Part("per_page") f0 perPage, @Part("extras") f0 extras);

    /**
     * Adds safe_search, tags, sort, media and in_gallery to the arguments of the basic search.
     */
    @Multipart
    @POST("services/rest")
    Call<PhotosResModel> searchPhotosAdvanced(@Part("method") f0 method, @Part("api_key") f0 apiKey, @Part("format") f0 format, @Part("nojsoncallback") f0 noJsonCallback, @Part("page") f0 page, @Part("per_page") f0 perPage, @Part("extras") f0 extras, @Part("safe_search") f0 safeSearch, @Part("tags") f0 tags, @Part("sort") f0 sort, @Part("media") f0 media, @Part("in_gallery") f0 inGallery);

    @Multipart
    @POST("services/rest")
    Call<PhotosResModel> searchPhotosByGroup(@Part("method") f0 method, @Part("api_key") f0 apiKey, @Part("format") f0 format, @Part("nojsoncallback") f0 noJsonCallback, @Part("page") f0 page, @Part("per_page") f0 perPage, @Part("extras") f0 extras, @Part("group_id") f0 groupId);

    /**
     * Takes the same arguments as the group search, plus tags.
     */
    @Multipart
    @POST("services/rest")
    Call<PhotosResModel> searchPhotosByTags(@Part("method") f0 method, @Part("api_key") f0 apiKey, @Part("format") f0 format, @Part("nojsoncallback") f0 noJsonCallback, @Part("page") f0 page, @Part("per_page") f0 perPage, @Part("extras") f0 extras, @Part("group_id") f0 groupId, @Part("tags") f0 tags);
}
