package app.network;

import com.quavitec.flickrwallpaper.repositories.photos.PhotosResModel;

import k.f0;

import m.b;
import m.k0.i_2;
import m.k0.l_2;
import m.k0.n;

/**
 * Every call goes to the same services/rest path. The method argument is what tells the four
 * operations apart.
 */
public interface PhotosApi {
    @i_2
    @l_2("services/rest")
    b<PhotosResModel> searchPhotos(@n("method") f0 method, @n("api_key") f0 apiKey, @n("format") f0 format, @n("nojsoncallback") f0 noJsonCallback, @n("page") f0 page, @n("per_page") f0 perPage, @n("extras") f0 extras);

    /**
     * Adds safe_search, tags, sort, media and in_gallery to the arguments of the basic search.
     */
    @i_2
    @l_2("services/rest")
    b<PhotosResModel> searchPhotosAdvanced(@n("method") f0 method, @n("api_key") f0 apiKey, @n("format") f0 format, @n("nojsoncallback") f0 noJsonCallback, @n("page") f0 page, @n("per_page") f0 perPage, @n("extras") f0 extras, @n("safe_search") f0 safeSearch, @n("tags") f0 tags, @n("sort") f0 sort, @n("media") f0 media, @n("in_gallery") f0 inGallery);

    @i_2
    @l_2("services/rest")
    b<PhotosResModel> searchPhotosByGroup(@n("method") f0 method, @n("api_key") f0 apiKey, @n("format") f0 format, @n("nojsoncallback") f0 noJsonCallback, @n("page") f0 page, @n("per_page") f0 perPage, @n("extras") f0 extras, @n("group_id") f0 groupId);

    /**
     * Takes the same arguments as the group search, plus tags.
     */
    @i_2
    @l_2("services/rest")
    b<PhotosResModel> searchPhotosByTags(@n("method") f0 method, @n("api_key") f0 apiKey, @n("format") f0 format, @n("nojsoncallback") f0 noJsonCallback, @n("page") f0 page, @n("per_page") f0 perPage, @n("extras") f0 extras, @n("group_id") f0 groupId, @n("tags") f0 tags);
}
