/*
 * Declares the storage operations for favorite photos: a live and a one-shot count of rows for an
 * id, reading every row, inserting one photo, and deleting one row or all rows.
 */
package app.favorite.dao;

import androidx.lifecycle.LiveData;

import com.quavitec.flickrwallpaper.repositories.favorite.FavoritePhoto;

import java.util.List;

public abstract class FavoritePhotoDao {

    abstract public LiveData<Integer> observeCountById(String id);
    abstract public int countById(String id);
    abstract public List<FavoritePhoto> getAll();
    abstract public void insert(FavoritePhoto favoritePhoto);
    abstract public void delete(String id);
    abstract public void deleteAll();

}
