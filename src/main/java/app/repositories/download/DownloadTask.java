/*
 * Carries out one download on an AsyncTask. doInBackground reads the starting DownloadState from
 * the LiveData and streams the image to photoId plus .jpg in the download directory. It posts
 * progress states built by copy, which keeps the photo id, URL, flags and Unsplash location.
 * onPostExecute then runs on the main thread with the returned state: it shows a toast for a
 * failure or hands the file on.
 */
package app.repositories.download;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.widget.Toast;

import app.core.Preferences;
import app.core.WallpaperUtils;
import app.download.DownloadState;
import app.network.RetrofitProvider;

import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one image into the download directory, posting the rising progress and, at 100, the
 * saved file's path. For an Unsplash photo it first calls Unsplash's download endpoint. The file
 * is then scanned into the media store, and set as wallpaper or added to the dynamic wall when
 * the state asks for it.
 */
public final class DownloadTask extends AsyncTask<Void, Void, DownloadState> {
    public final MutableLiveData<DownloadState> downloadState;
    public final WeakReference<Context> appContextRef;

    public DownloadTask(MutableLiveData<DownloadState> downloadState, WeakReference<Context> appContextRef) {
        this.downloadState = downloadState;
        this.appContextRef = appContextRef;
    }

    @Override
    protected DownloadState doInBackground(Void... params) {
        // The starting state must already be in downloadState when the task runs, because every
        // later state is derived from it.
        DownloadState start = downloadState.getValue();
        Context context = appContextRef.get();
        if (context == null) {
            return failed(start, "The app is closing");
        }
        // A blank download location marks a non-Unsplash photo and skips the extra call.
        if (!start.unsplashPhotoDownloadLocation.isEmpty()) {
            try {
                String accessKey = Preferences.companion.getInstance().getString("accessKey", "");
                RetrofitProvider.createUnsplashApi(RetrofitProvider.instance, null, 0, 3)
                        .downloadPhoto(start.photoId, accessKey).execute();
            } catch (IOException | RuntimeException ignored) {
                // Only counts the download at Unsplash; the image itself is still fetched.
            }
        }
        File file = new File(WallpaperUtils.Companion.getDownloadDirectory(), start.photoId + ".jpg");
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(start.url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return failed(start, "HTTP " + response.code());
            }
            long total = body.contentLength();
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int lastPercent = 0;
                for (int read; (read = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                    done += read;
                    // Progress is scaled to 99, so 100 only appears once the file is complete; for
                    // example, 500 of 1000 bytes gives 49. When the length is unknown,
                    // contentLength is -1 and progress stays at 0.
                    int percent = total > 0 ? (int) (done * 99 / total) : 0;
                    // Posting only when the whole percent rises limits progress posts to at most
                    // 99 per download.
                    if (percent > lastPercent) {
                        lastPercent = percent;
                        downloadState.postValue(copy(start, percent, "", "Downloading " + percent + "%"));
                    }
                }
            }
        } catch (IOException | RuntimeException exception) {
            // Removes the partly written file before reporting the failure.
            file.delete();
            return failed(start, exception.getMessage() == null ? exception.toString() : exception.getMessage());
        }
        MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null, null);
        // The path and 100 are set only here, after the scan request, and onPostExecute relies on
        // 100 to tell success from failure.
        DownloadState done = copy(start, 100, file.getPath(), "Saved to " + file.getPath());
        downloadState.postValue(done);
        return done;
    }

    @Override
    protected void onPostExecute(DownloadState result) {
        Context context = appContextRef.get();
        if (context == null) {
            return;
        }
        // Failures carry 0 progress, so any result below 100 is a failure, and its description is
        // shown.
        if (result.progressPercent < 100) {
            Toast.makeText(context, result.description, Toast.LENGTH_LONG).show();
        } else if (result.isSetWallpaper) {
            WallpaperUtils.setWallpaper(result.downloadedFilePath, context);
        } else if (result.isAddToQuadeTix) {
            WallpaperUtils.addToQuadeTix(context, result.downloadedFilePath);
        }
    }

    private DownloadState failed(DownloadState start, String message) {
        // Progress 0 and an empty path mark the failure. The state is both posted and returned, so
        // observers and onPostExecute both see it.
        DownloadState failed = copy(start, 0, "", "Download failed: " + message);
        downloadState.postValue(failed);
        return failed;
    }

    private static DownloadState copy(DownloadState state, int percent, String path, String description) {
        return new DownloadState(percent, state.photoId, state.url, path, state.isSetWallpaper,
                state.isAddToQuadeTix, description, state.unsplashPhotoDownloadLocation);
    }
}
