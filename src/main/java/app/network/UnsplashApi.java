package app.network;

import com.quavitec.flickrwallpaper.repositories.photos.Photo;
import com.quavitec.flickrwallpaper.repositories.photos.SearchPhotosRes;

import java.util.ArrayList;

import m.b;
import m.k0.d_2;
import m.k0.p;
import m.k0.q;

/**
 * Every call passes the client id as a query parameter. page and perPage are sent as plain ints.
 */
public interface UnsplashApi {
    @d_2("photos")
    b<ArrayList<Photo>> listPhotos(@q("client_id") String clientId, @q("page") int page, @q("per_page") int perPage, @q("order_by") String orderBy);

    /**
     * The id fills the {id} segment of the path.
     */
    @d_2("photos/{id}/download")
    b<Object> downloadPhoto(@p("id") String id, @q("client_id") String clientId);

    @d_2("search/photos")
    b<SearchPhotosRes> searchPhotos(@q("client_id") String clientId, @q("page") int page, @q("per_page") int perPage, @q("query") String query);
}
