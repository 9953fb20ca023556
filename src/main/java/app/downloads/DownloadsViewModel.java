/*
 * Backs the downloads screen. downloads is the DAO's live list of downloaded images, refresh hands
 * the context reference to the repository, and the two delete methods remove images from the media
 * store, the disk and the database. Both deletes run on a newly started thread, so the caller does
 * not wait for file or database work, and each does nothing once the referenced context is gone.
 * deleteAllImages first asks WallpaperUtils for a media scan and starts deleting only from the
 * scan-complete callback.
 */
package app.downloads;

import android.app.Application;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.lifecycle.LiveData;

import app.base.BaseViewModel;
import app.core.WallpaperUtils;
import app.network.UiState;
import app.repositories.download.DownloadRepositoryImpl;
import app.repositories.download.DownloadedImageDao;
import app.repositories.download.DownloadedImageDaoImpl;
import app.text.TextUtils2;

import com.quavitec.flickrwallpaper.repositories.AppDB;
import com.quavitec.flickrwallpaper.repositories.download.DownloadedImage;

import kotlin.concurrent.ThreadsKt;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.io.File;
import java.net.URI;
import java.util.List;

import kotlin.Unit;

/**
 * A view model that provides the downloaded images
 */
public final class DownloadsViewModel extends BaseViewModel {
    /**
     * Its uiState is what getUiState exposes, so UI state follows this repository.
     */
    public final DownloadRepositoryImpl repository = new DownloadRepositoryImpl();
    public final LiveData<List<DownloadedImage>> downloads;

    public DownloadsViewModel(Application application) {
        super(application);
        // Obtained once in the constructor; every getDownloads call returns this same LiveData, so
        // all observers share one source.
        downloads = AppDB.companion.getInstance(application).getDownloadedImageDao().observeAll();
    }

    /**
     * Delete a file from both the Media Store directory and from the database
     *
     * @param filePathUriString Path of the file
     */
    public final void deleteImage(String filePathUriString) {
        if (filePathUriString == null) {
            Intrinsics.checkNotNullParameter(filePathUriString, "filePathUriString");
            throw null;
        }

        final class DeleteImageTask extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // Expects a file: URI string; URI.create and the File constructor throw
                // IllegalArgumentException for a malformed or non-file URI, which ends this thread
                // before anything is deleted.
                File file = new File(URI.create(filePathUriString));
                Context ctx = (Context)DownloadsViewModel.this.getContextRef().get();

                if (ctx != null) {
                    // The media store row is matched on its _data column against the plain file
                    // path, not the URI string.
                    ctx.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            "_data=?", new String[] { file.getPath() });

                    // The file's delete result is ignored, so a file that cannot be removed still
                    // has its database row deleted below.
                    if (file.exists()) {
                        file.delete();
                    }

                    DownloadedImageDao downloadedImageDao = AppDB
                            .companion.getInstance(ctx).getDownloadedImageDao();

                    String uriString = filePathUriString;
                    // Cast to the concrete DAO so its prepared delete-by-path statement runs
                    // directly; the database row is matched on the URI string, unlike the media
                    // store step, which used the path.
                    DownloadedImageDaoImpl dao = (DownloadedImageDaoImpl)downloadedImageDao;
                    dao.__db.b();

                    h.v.a.f_2 stmt = dao.__preparedStmtOfDeleteByPathStatement.a();

                    if (uriString == null) {
                        stmt.a(1);
                    }
                    else {
                        // The URI string is bound to parameter 1 of the shared statement.
                        stmt.a(1, uriString);
                    }

                    dao.__db.c();

                    h.v.a.g.f_2 frameworkStmt = (h.v.a.g.f_2)stmt;

                    try {
                        frameworkStmt.a();
                        dao.__db.m();
                    }
                    catch (Throwable t) {
                        // On failure, dao.__db.e() and the statement release still run before the
                        // throwable is rethrown, matching the success path below.
                        dao.__db.e();
                        dao.__preparedStmtOfDeleteByPathStatement.a(stmt);
                        throw t;
                    }

                    dao.__db.e();

                    // Release the shared statement so it can be reused
                    dao.__preparedStmtOfDeleteByPathStatement.a(stmt);
                }

                return Unit.INSTANCE;
            }

            public DeleteImageTask() {
                super(0);
            }
        }
        // kotlin.concurrent.thread starts a new non-daemon thread at once with the default name
        // and priority; the method returns without waiting.
        ThreadsKt.thread(true, false, null, null, -1, new DeleteImageTask());
    }

    /**
     * Delete all files from both the Media Store directory and from the database
     */
    public final void deleteAllImages() {
        // Deletion is started from the scan-complete callback, so it begins only after the scan
        // reports back.
        WallpaperUtils.Companion.scanMedia(this.getAppContext(),
                new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public final void onScanCompleted(String path, Uri uri) {
                final class DeleteAllTask extends Lambda implements Function0 {
                    @Override
                    public Object invoke() {
                        File dir = WallpaperUtils.Companion.getDownloadDirectory();

                        // A missing download directory leaves the media store and the database
                        // untouched.
                        if (dir.isDirectory()) {
                            File[] files = dir.listFiles();

                            // listFiles yields null on an I/O error; that case and an empty folder
                            // both skip every deletion, including the database rows.
                            boolean empty = files == null || files.length == 0;

                            if (!empty) {
                                String[] selectionArgs = new String[files.length];
                                int numFiles = files.length;
                                String selection = "";

                                // Builds one placeholder per file joined by OR: for three files
                                // the selection is "_data=? OR _data=? OR _data=?" with the three
                                // paths as arguments, so all rows go in one delete call.
                                for (int i = 0; i < numFiles; ++i) {
                                    if (i != 0) {
                                        selection = TextUtils2.concat(selection, " OR ");
                                    }

                                    selection = TextUtils2.concat(selection, "_data=?");
                                    File current = files[i];
                                    selectionArgs[i] = current.getPath();
                                }

                                Context ctx = (Context)DownloadsViewModel.this.getContextRef().get();
                                if (ctx != null) {
                                    ctx.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                            selection, selectionArgs);
                                    // Every downloaded-image row is removed, not only those for
                                    // the files listed above.
                                    AppDB.companion.getInstance(ctx).getDownloadedImageDao().deleteAll();

                                    // The directory is listed again, so files that appeared since
                                    // the first listing are also deleted.
                                    File[] remaining = dir.listFiles();
                                    if (remaining != null) {
                                        for (int i = 0; i < remaining.length; ++i) {
                                            File item = remaining[i];
                                            if (item.exists()) {
                                                item.delete();
                                            }
                                        }
                                    }
                                }

                            }
                        }

                        return Unit.INSTANCE;
                    }

                    public DeleteAllTask() {
                        super(0);
                    }
                }
                // Threading is the same as in deleteImage; the scan callback returns at once.
                ThreadsKt.thread(true, false, null, null, -1, new DeleteAllTask());
            }
        });
    }

    /**
     * Get a [LiveData] list of downloaded images
     *
     * @return A [LiveData] list of downloaded images
     */
    public final LiveData<List<DownloadedImage>> getDownloads() {
        return this.downloads;
    }

    public final void refresh() {
        // Passes the same context reference that the delete tasks read.
        this.repository.refreshDownloads(this.getContextRef());
    }

    @Override
    public MutableLiveData<UiState> getUiState() {
        // Exposes the repository's own MutableLiveData, so values it posts reach observers of this
        // view model.
        return this.repository.uiState;
    }
}
