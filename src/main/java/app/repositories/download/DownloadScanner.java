/*
 * Rebuilds the DownloadedImages table from the device's media store. run clears the table and asks
 * WallpaperUtils to scan media. In the scan callback it queries the "Ultimate Wallpaper" bucket
 * through queryImages, keeps the images whose file URI contains the download directory's parent
 * path, and inserts them together. UiState values are posted to the shared uiState before and
 * after the work, and the weakly held context is re-read at each step, so a collected context cuts
 * the work short.
 */
package app.repositories.download;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import app.core.WallpaperUtils;
import app.network.UiState;

import com.quavitec.flickrwallpaper.repositories.AppDB;
import com.quavitec.flickrwallpaper.repositories.download.DownloadedImage;

import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public final class DownloadScanner implements Runnable {

    public final WeakReference<Context> contextRef;

    public final MutableLiveData<UiState> uiState;

    public DownloadScanner(MutableLiveData<UiState> uiState,
                           WeakReference<Context> contextRef) {
        this.uiState = uiState;
        this.contextRef = contextRef;
    }

    public final ArrayList<DownloadedImage> queryImages() {
        String[] projection = new String[]{
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DATE_TAKEN,
                MediaStore.Images.Media.SIZE
        };
        Context context = contextRef.get();
        Cursor cursor = null;
        if (context != null) {
            ContentResolver contentResolver = context.getContentResolver();
            if (contentResolver != null) {
                WallpaperUtils.Companion.getDownloadDirectory();
                // Only images whose BUCKET_DISPLAY_NAME equals "Ultimate Wallpaper" are returned,
                // in the provider's default order since sortOrder is null.
                cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        projection,
                        MediaStore.Images.Media.BUCKET_DISPLAY_NAME + "=?",
                        new String[]{"Ultimate Wallpaper"},
                        null);
            }
        }
        final ArrayList<DownloadedImage> images = new ArrayList<>();
        if (cursor != null) {
            final int columnIndexId = cursor.getColumnIndex(MediaStore.Images.Media._ID);
            final int columnIndexData = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            final int columnIndexTakenAt = cursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN);
            final int columnIndexSize = cursor.getColumnIndex(MediaStore.Images.Media.SIZE);

            boolean isInvalid = columnIndexData < 0 || columnIndexId < 0;
            // moveToFirst is false on an empty result, which skips the loop without reading any
            // row.
            if (!isInvalid && cursor.moveToFirst()) {
                do {
                    images.add(new DownloadedImage(
                            cursor.getString(columnIndexId),
                            Uri.fromFile(new File(cursor.getString(columnIndexData))).toString(),
                            cursor.isNull(columnIndexTakenAt) ? null : cursor.getString(columnIndexTakenAt),
                            cursor.isNull(columnIndexSize) ? null : cursor.getString(columnIndexSize)));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return images;
    }

    @Override
    public void run() {
        // Posted rather than set because run executes on an executor thread, and postValue may be
        // called from any thread.
        uiState.postValue(new UiState(true, false, false, false, null, false, 62));
        final ArrayList<DownloadedImage> downloadedImages = new ArrayList<>();
        Context context = contextRef.get();
        if (context != null) {
            DownloadedImageDao downloadedImageDao = AppDB.companion.getInstance(context).getDownloadedImageDao();
            // The table is emptied before the scan, so the later insert rebuilds it instead of
            // merging with old rows.
            downloadedImageDao.deleteAll();
            WallpaperUtils.Companion.scanMedia(context, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                    downloadedImages.addAll(queryImages());
                    Context context = contextRef.get();
                    if (context != null) {
                        DownloadedImageDao downloadedImageDao = AppDB.companion.getInstance(context).getDownloadedImageDao();
                        final String imagesDirName = WallpaperUtils.Companion.getDownloadDirectory().getParent();
                        // A null parent becomes the empty string, which String.contains finds in
                        // every URI, so then no image is filtered out.
                        final String downloadDir = imagesDirName == null ? "" : imagesDirName;
                        final List<DownloadedImage> insertingImages = downloadedImages.stream()
                                .filter(image -> image.getFilePathUriString().contains(downloadDir))
                                .collect(Collectors.toList());
                        // An empty list skips the database calls but still falls through to the
                        // final UiState post.
                        if (!insertingImages.isEmpty()) {
                            // insert all images in a single transaction
                            DownloadedImageDaoImpl photoDaoImpl = (DownloadedImageDaoImpl) downloadedImageDao;
                            photoDaoImpl.__db.b();
                            photoDaoImpl.__db.c();
                            // The finally block runs __db.e() even if the insert throws; __db.m()
                            // is reached only after a() returns.
                            try {
                                photoDaoImpl.__insertionAdapterOfDownloadedImage.a(insertingImages);
                                photoDaoImpl.__db.m();
                            } finally {
                                photoDaoImpl.__db.e();
                            }
                        }
                    }
                    // Posted whether or not the context survived, replacing the state posted at
                    // the start of run.
                    uiState.postValue(new UiState());
                }
            });
        } else {
            uiState.postValue(new UiState());
        }
    }
}
