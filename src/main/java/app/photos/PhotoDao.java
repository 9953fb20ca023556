package app.photos;

import androidx.lifecycle.LiveData;

import com.quavitec.flickrwallpaper.repositories.photos.Photo;

import java.util.List;

/**
 * PhotosLoader writes every fetched page and the converted favorites through insertAll.
 */
public abstract class PhotoDao {
    public abstract void insertAll(List<Photo> photoList);

    /** Empties the Photos table and returns the rows deleted. */
    public abstract int deleteAll();

    public abstract LiveData<List<Photo>> observeAll();
}
