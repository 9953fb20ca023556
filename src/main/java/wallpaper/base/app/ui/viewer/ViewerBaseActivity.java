/*
 * Builds the viewer's photo menu and carries out its choices. Favourites toggle on a background
 * executor, and sharing sends the largest image's URL as text. Downloads open a
 * DownloadDialogFragment, start through the PhotoViewModel and are observed by a
 * ViewerInteractionCallback that feeds the dialog. The set-wallpaper and dynamic-wall items are
 * downloads with one flag raised.
 */
package wallpaper.base.app.ui.viewer;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.quavitec.flickrwallpaper.R;
import com.quavitec.flickrwallpaper.repositories.AppDB;
import com.quavitec.flickrwallpaper.repositories.favorite.FavoritePhoto;
import com.quavitec.flickrwallpaper.repositories.photos.Links;
import com.quavitec.flickrwallpaper.repositories.photos.Photo;

import app.base.BaseActivity;
import app.base.BaseViewModel;
import app.core.WallpaperUtils;
import app.download.DownloadDialogFragment;
import app.download.PhotoViewModel;
import app.download.ViewerInteractionCallback;
import app.favorite.dao.FavoritePhotoDao;
import app.network.ThreadPools;

/**
 * Base of the photo viewer: the photo menu (favourite, download, share, set as wallpaper, add to
 * the dynamic wall) and the download dialog that follows a download.
 */
public class ViewerBaseActivity extends BaseActivity {
    /**
     * Menu item ids added in updateMenu and matched in onPhotoMenuItemSelected; they must stay
     * distinct.
     */
    private static final int MENU_FAVORITE = 21;
    private static final int MENU_DOWNLOAD = 22;
    private static final int MENU_SHARE = 23;
    private static final int MENU_SET_WALLPAPER = 24;
    private static final int MENU_ADD_TO_DYNAMIC_WALL = 25;

    /** The viewer's PhotoViewModel, which starts the downloads. */
    public BaseViewModel baseViewModel;

    /** The dialog of the download in progress, if any. */
    public DownloadDialogFragment downloadDialog;

    public View getViewById(int id) {
        return findViewById(id);
    }

    /** Adds the photo actions; the favourite item shows whether the photo is a favourite. */
    public void updateMenu(boolean isFavourite, Menu menu, Photo photo) {
        // Favourite and download always stay in the action bar, share appears there if there is
        // room, and the last two items go to the overflow menu.
        menu.add(Menu.NONE, MENU_FAVORITE, 0, isFavourite ? R.string.action_remove_favorite : R.string.action_add_favorite)
                .setIcon(isFavourite ? R.drawable.ic_favorite_white_24dp : R.drawable.ic_favorite_border_white_24dp)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.add(Menu.NONE, MENU_DOWNLOAD, 0, R.string.action_download)
                .setIcon(R.drawable.ic_download_white_24dp)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.add(Menu.NONE, MENU_SHARE, 0, R.string.action_share)
                .setIcon(R.drawable.ic_share_white_24dp)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        menu.add(Menu.NONE, MENU_SET_WALLPAPER, 0, R.string.action_set_wallpaper)
                .setIcon(R.drawable.ic_wallpaper_white_24dp)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        menu.add(Menu.NONE, MENU_ADD_TO_DYNAMIC_WALL, 0, R.string.action_add_to_dynamic_wall)
                .setIcon(R.drawable.ic_auto_wall_white_24dp)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
    }

    /**
     * Returns true for the five ids added by updateMenu and false for any other, leaving that item
     * to the caller.
     */
    public boolean onPhotoMenuItemSelected(MenuItem item, Photo photo) {
        switch (item.getItemId()) {
            case MENU_FAVORITE:
                toggleFavorite(photo);
                return true;
            case MENU_DOWNLOAD:
                download(photo, false, false);
                return true;
            case MENU_SHARE:
                Intent share = new Intent(Intent.ACTION_SEND)
                        .setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, WallpaperUtils.getPhotoUrl(photo));
                startActivity(Intent.createChooser(share, getString(R.string.action_share)));
                return true;
            case MENU_SET_WALLPAPER:
                download(photo, true, false);
                return true;
            case MENU_ADD_TO_DYNAMIC_WALL:
                download(photo, false, true);
                return true;
            default:
                return false;
        }
    }

    private void toggleFavorite(final Photo photo) {
        final FavoritePhotoDao dao = AppDB.companion.getInstance(this).getFavoritePhotoDao();
        // The lookup and write run on the single-thread executor, off the main thread and one
        // toggle after another, so quick repeated taps are applied in turn.
        ThreadPools.instance.getSingleThreadExecutor().execute(() -> {
            // A photo that is already stored is removed, and any other photo is inserted from a
            // converted copy.
            if (dao.countById(photo.getId()) > 0) {
                dao.delete(photo.getId());
            } else {
                dao.insert(FavoritePhoto.PhotoConverter.fromPhoto(photo));
            }
        });
    }

    /** Downloads the photo's largest image with the progress dialog; the flags say what follows. */
    private void download(Photo photo, boolean setWallpaper, boolean addToQuadeTix) {
        Links links = photo.getLinks();
        // Photos without links or without a download location get an empty location.
        String location = links == null || links.getDownload_location() == null ? "" : links.getDownload_location();
        // downloadDialog is assigned before observing, because ViewerInteractionCallback reads it
        // and ignores states while it is null.
        downloadDialog = DownloadDialogFragment.companion.newInstance();
        // The dialog is shown first. The call that follows needs baseViewModel to be a
        // PhotoViewModel and ties the observation to this activity's lifecycle.
        downloadDialog.show(getSupportFragmentManager(), "download_dialog");
        ((PhotoViewModel) baseViewModel)
                .downloadPhoto(photo.getId(), WallpaperUtils.getPhotoUrl(photo), setWallpaper, addToQuadeTix, location)
                .observe(this, new ViewerInteractionCallback(this));
    }
}
