package app.repositories.quadetix;

import androidx.lifecycle.LiveData;

import com.quavitec.flickrwallpaper.repositories.quadetix.QuadeTixImage;

import java.util.List;

/**
 * Read access to QuadeTixImages, either as a one-off list or as an observable one.
 */
public abstract class QuadeTixImageDao {

    public abstract List<QuadeTixImage> getAll();

    public abstract LiveData<List<QuadeTixImage>> observeAll();
}
