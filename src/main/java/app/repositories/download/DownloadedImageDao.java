/*
 * Declares the two DownloadedImages operations used here: clearing every row and watching the full
 * list as LiveData.
 */
package app.repositories.download;

import androidx.lifecycle.LiveData;

import com.quavitec.flickrwallpaper.repositories.download.DownloadedImage;

import java.util.List;

public abstract class DownloadedImageDao {

    public abstract int deleteAll();

    public abstract LiveData<List<DownloadedImage>> observeAll();
}
