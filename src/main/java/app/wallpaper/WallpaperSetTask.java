/*
 * Sets a bitmap as the device wallpaper on a background thread and reports the outcome on the main
 * thread. doInBackground passes the bitmap, target flags and weak context to the shared
 * WallpaperApplier, which returns the caught failure or null instead of throwing. onPostExecute
 * then logs any failure, shows a toast and posts completion to the optional LiveData. The bitmap
 * is recycled once the attempt ends, so the caller must not draw or reuse it afterwards.
 */
package app.wallpaper;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.widget.Toast;

import app.core.CrashReporter;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

import kotlin.Unit;

public final class WallpaperSetTask extends AsyncTask<Unit, Void, Exception> {

    public final Bitmap wallpaperBitmap;
    public final boolean lockScreen;
    public final boolean homeScreen;
    public final MutableLiveData<Boolean> finishedLiveData; // @Nullable
    /**
     * Held weakly and read separately by the worker step and the result step; either one skips its
     * work if the reference has been cleared.
     */
    public final WeakReference<Context> appContextRef;

    /**
     * One stateless applier shared by every task; its constructor ignores the marker it is given.
     */
    public static final WallpaperApplier applier = new WallpaperApplier(null);

    public WallpaperSetTask(Bitmap wallpaperBitmap,
                            boolean lockScreen,
                            boolean homeScreen,
                            MutableLiveData<Boolean> finishedLiveData,
                            WeakReference<Context> appContextWeakRef) {
        // A null bitmap or null context reference fails here with an exception, before any field
        // is set.
        if (wallpaperBitmap == null) {
            Intrinsics.checkNotNullParameter(wallpaperBitmap, "wallpaperBitmap");
            throw null;
        }
        if (appContextWeakRef == null) {
            Intrinsics.checkNotNullParameter(appContextWeakRef, "appContextWeakRef");
            throw null;
        }
        this.wallpaperBitmap = wallpaperBitmap;
        this.lockScreen = lockScreen;
        this.homeScreen = homeScreen;
        this.finishedLiveData = finishedLiveData;
        this.appContextRef = appContextWeakRef;
    }

    @Override
    public Exception doInBackground(Unit[] params) {
        if (params == null) {
            Intrinsics.checkNotNullParameter(params, "params");
            throw null;
        }
        // Runs on the worker thread; a failure comes back as the return value, which AsyncTask
        // hands to onPostExecute.
        return applier.applyWallpaper(
                wallpaperBitmap,
                lockScreen,
                homeScreen,
                appContextRef
        );
    }

    @Override
    public void onPostExecute(Exception e) {
        super.onPostExecute(e);

        if (e != null) {
            CrashReporter.INSTANCE.logException(e);
        }

        String msg;
        if (e != null) {
            // A failure without a message still reports the failure, by its exception.
            msg = e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.toString();
        } else {
            msg = "Wallpaper has been changed successfully";
        }

        // If the context has been collected, no toast is shown, but completion is still posted.
        Context appContext = appContextRef.get();

        if (appContext != null) {
            Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
        }

        // Posted on failure as well as on success, so observers learn that the task ended, not
        // that it worked.
        if (finishedLiveData != null) {
            finishedLiveData.postValue(true);
        }
    }

    public static final class WallpaperApplier {

        public WallpaperApplier(DefaultConstructorMarker marker) {
        }

        public final Exception applyWallpaper(Bitmap wallpaperBitmap,
                                              boolean lockScreen,
                                              boolean homeScreen,
                                              WeakReference<Context> appContextRef) {
            if (wallpaperBitmap == null) {
                Intrinsics.checkNotNullParameter(wallpaperBitmap, "wallpaperBitmap");
                throw null;
            }
            if (appContextRef == null) {
                Intrinsics.checkNotNullParameter(appContextRef, "appContextWeakRef");
                throw null;
            }
            Exception errExc = null;
            try {
                Context context = appContextRef.get();

                // If the context is gone, nothing is set and no error is returned.
                if (context != null) {
                    WallpaperManager wallpaperManager =
                            WallpaperManager.getInstance(context);

                    // On API level N and later, both flags set the bitmap everywhere, lockScreen
                    // alone uses FLAG_LOCK, and homeScreen alone or neither flag uses FLAG_SYSTEM;
                    // for example, false and false fail both tests and land on FLAG_SYSTEM. Older
                    // levels ignore the flags.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        if (!lockScreen || !homeScreen) {
                            if (lockScreen) {
                                wallpaperManager.setBitmap(wallpaperBitmap, null, true, WallpaperManager.FLAG_LOCK);
                            } else {
                                wallpaperManager.setBitmap(wallpaperBitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                            }
                        } else {
                            wallpaperManager.setBitmap(wallpaperBitmap);
                        }
                    } else {
                        wallpaperManager.setBitmap(wallpaperBitmap);
                    }
                }
            } catch (Exception e2) {
                errExc = e2;
            } catch (OutOfMemoryError memErr) {
                // Wrapping lets an out-of-memory failure reach onPostExecute as an ordinary
                // Exception.
                errExc = new Exception(memErr);
            } finally {
                wallpaperBitmap.recycle();
            }
            return errExc;
        }
    }
}
