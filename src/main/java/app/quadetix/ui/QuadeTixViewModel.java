/*
 * Serves the rotating-wallpaper screen. It holds a LiveData of every QuadeTixImage row, deletes
 * one image or all of them, and schedules the periodic QuadeTixChangeWorker through WorkManager.
 * Each delete gets a Context from getContextRef and runs the DAO's prepared delete statement
 * before removing files from disk, so the calling method returns before anything is gone.
 * deleteAllWallpapers calls clearCurrentWallpaper on the caller's thread first.
 * scheduleWallpaperWork enqueues with REPLACE, so only the latest schedule stays.
 */
package app.quadetix.ui;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.quavitec.flickrwallpaper.repositories.AppDB;
import com.quavitec.flickrwallpaper.repositories.quadetix.QuadeTixImage;
import com.quavitec.flickrwallpaper.ui.main.quadetix.QuadeTixChangeWorker;

import kotlin.concurrent.ThreadsKt;

import app.core.Preferences;
import app.core.WallpaperUtils;
import app.network.UiState;
import app.repositories.quadetix.QuadeTixImageDao;
import app.repositories.quadetix.QuadeTixDaoImpl;
import app.base.BaseViewModel;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.Operation;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.io.FileTreeWalk;
import kotlin.io.FileWalkDirection;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lists, deletes and schedules the rotating wallpaper images; database and file work runs on a
 * thread of its own as a task.
 */
public final class QuadeTixViewModel extends BaseViewModel {
    /**
     * Set once in the constructor from the DAO's observeAll(); getImages hands out this same
     * instance, so every observer shares one LiveData.
     */
    public final LiveData<List<QuadeTixImage>> quadeTixImages;

    @Override
    public MutableLiveData<UiState> getUiState() {
        return null;
    }

    public QuadeTixViewModel(Application application) {
        super(application);
        if (application == null) {
            Intrinsics.checkNotNullParameter(application, "application");
            throw null;
        }
        // The database instance is looked up with the Application rather than an activity context.
        this.quadeTixImages = AppDB.companion.getInstance(application).getQuadeTixImageDao().observeAll();
    }

    public final void deleteQuadeTixImage(QuadeTixImage quadeTixImage) {
        if (quadeTixImage == null) {
            Intrinsics.checkNotNullParameter(quadeTixImage, "quadeTixImage");
            throw null;
        }
        // Removes the database row and the image file on a background thread
        final class DeleteImageTask extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // When the context reference yields null, the task skips both the row delete and
                // the file delete and just returns Unit.
                Context context = (Context) QuadeTixViewModel.this.getContextRef().get();
                if (context != null) {
                    AppDB.Companion companion = AppDB.companion;
                    QuadeTixImageDao dao = companion.getInstance(context).getQuadeTixImageDao();
                    String filePath = quadeTixImage.getFilePath();
                    QuadeTixDaoImpl daoImpl = (QuadeTixDaoImpl) dao;
                    // Order matters: __db.b() runs first, then the statement is taken from
                    // __preparedStmtOfDeleteByPathStatement and bound before __db.c() and executed
                    // before __db.m(). __db.e() and the a(statement) hand-back run on both the
                    // success path and the throwing path, where the throwable is rethrown
                    // afterwards.
                    daoImpl.__db.b();
                    h.v.a.f_2 statement = daoImpl.__preparedStmtOfDeleteByPathStatement.a();
                    // Parameter 1 receives the file path; a null path goes through the
                    // one-argument a(1) call instead of a(1, filePath).
                    if (filePath == null) {
                        statement.a(1);
                    } else {
                        statement.a(1, filePath);
                    }
                    daoImpl.__db.c();
                    h.v.a.g.f_2 frameworkStatement = (h.v.a.g.f_2) statement;
                    try {
                        frameworkStatement.a();
                        daoImpl.__db.m();
                    } catch (Throwable throwable) {
                        daoImpl.__db.e();
                        daoImpl.__preparedStmtOfDeleteByPathStatement.a(statement);
                        throw throwable;
                    }
                    daoImpl.__db.e();
                    daoImpl.__preparedStmtOfDeleteByPathStatement.a(statement);
                    // The file is touched only after the row delete finished without throwing, and
                    // only when the path names a regular file, so a missing file or a directory is
                    // left alone; the boolean result of delete is not checked.
                    File file = new File(quadeTixImage.getFilePath());
                    if (file.isFile()) {
                        file.delete();
                    }
                }
                return Unit.INSTANCE;
            }

            public DeleteImageTask() {
                super(0);
            }
        }
        // Kotlin thread(start = true, isDaemon = false, no class loader, no name, priority -1)
        // starts the thread at once with its default priority, and this method returns without
        // waiting for it.
        ThreadsKt.thread(true, false, null, null, -1, new DeleteImageTask());
    }

    /**
     * Removes the stored currentWallpaperId and passes the unique work name QuadeTixChangeWork,
     * the same name scheduleWallpaperWork enqueues under.
     */
    public final void clearCurrentWallpaper() {
        // Preferences must already hold its SharedPreferences; a null prefs throws
        // NullPointerException before anything is removed or cancelled.
        SharedPreferences sharedPreferences = Preferences.companion.getInstance().prefs;
        if (sharedPreferences == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // apply() writes the removal to disk asynchronously, while later reads from this
        // SharedPreferences object see it at once.
        sharedPreferences.edit().remove("currentWallpaperId").apply();
        WorkManager.getInstance(getAppContext()).cancelUniqueWork("QuadeTixChangeWork");
    }

    public final void deleteAllWallpapers() {
        // Runs on the caller's thread before the delete thread starts, so the stored id is dropped
        // and cancellation of the change work is requested while the images still exist.
        clearCurrentWallpaper();
        // Clears the table and the wallpaper directory on a background thread
        final class DeleteAllTask extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                Context context = (Context) QuadeTixViewModel.this.getContextRef().get();
                if (context != null) {
                    AppDB.Companion companion = AppDB.companion;
                    QuadeTixDaoImpl daoImpl = (QuadeTixDaoImpl) companion.getInstance(context).getQuadeTixImageDao();
                    // Same statement sequence as in deleteQuadeTixImage, using
                    // __preparedStmtOfDeleteAllStatement with no arguments bound.
                    daoImpl.__db.b();
                    h.v.a.f_2 statement = daoImpl.__preparedStmtOfDeleteAllStatement.a();
                    daoImpl.__db.c();
                    h.v.a.g.f_2 frameworkStatement = (h.v.a.g.f_2) statement;
                    try {
                        frameworkStatement.a();
                        daoImpl.__db.m();
                    } catch (Throwable throwable) {
                        daoImpl.__db.e();
                        daoImpl.__preparedStmtOfDeleteAllStatement.a(statement);
                        throw throwable;
                    }
                    daoImpl.__db.e();
                    daoImpl.__preparedStmtOfDeleteAllStatement.a(statement);
                    File quadeTixDir = WallpaperUtils.INSTANCE.getQuadeTixDir();
                    if (quadeTixDir.exists()) {
                        // Delete the directory tree, deepest entries first
                        FileWalkDirection direction = FileWalkDirection.BOTTOM_UP;
                        if (direction == null) {
                            Intrinsics.checkNotNullParameter(direction, "direction");
                            throw null;
                        }
                        // Kotlin's walk includes quadeTixDir itself, and bottom-up order visits it
                        // last, so it is removed only after its contents are gone.
                        FileTreeWalk fileTreeWalk = FilesKt.walk(quadeTixDir, direction);
                        Iterator iterator = fileTreeWalk.iterator();
                        outer:
                        while (true) {
                            // Every entry still gets delete() called after a failure, because that
                            // call is evaluated before the allDeleted test. An entry counts as
                            // handled when delete succeeds or it no longer exists. For entries a
                            // (deleted), b (fails) and c (deleted): a continues outer, which
                            // resets the flag to 1; b sets it to 0; c is deleted but also sets 0
                            // because the flag is already 0. The loop ends when the walk has no
                            // entries left.
                            int allDeleted = 1;
                            while (iterator.hasNext()) {
                                File entry = (File) iterator.next();
                                if ((entry.delete() || !entry.exists()) && allDeleted != 0) {
                                    continue outer;
                                }
                                allDeleted = 0;
                            }
                            break;
                        }
                    }
                    WallpaperUtils.INSTANCE.getQuadeTixDir();
                }
                return Unit.INSTANCE;
            }

            public DeleteAllTask() {
                super(0);
            }
        }
        ThreadsKt.thread(true, false, null, null, -1, new DeleteAllTask());
    }

    public final LiveData<List<QuadeTixImage>> getImages() {
        return this.quadeTixImages;
    }

    /**
     * Enqueues the periodic change work as the unique work QuadeTixChangeWork; a true z also
     * applies a 300000 ms (5 minute) setting to the request.
     */
    public final void scheduleWallpaperWork(boolean z) {
        // Defaults when unset: battery not low is required, while charging and device idle are
        // not.
        boolean requiresBatteryNotLow = Preferences.companion.getInstance().getBoolean("requiresBatteryNotLow", true);
        boolean requiresCharging = Preferences.companion.getInstance().getBoolean("requiresCharging", false);
        boolean requiresDeviceIdle = Preferences.companion.getInstance().getBoolean("requiresDeviceIdle", false);
        Constraints.Builder constraintsBuilder = new Constraints.Builder();
        constraintsBuilder.setRequiresBatteryNotLow(requiresBatteryNotLow);
        constraintsBuilder.setRequiresCharging(requiresCharging);
        constraintsBuilder.setRequiresDeviceIdle(requiresDeviceIdle);
        Constraints constraints = constraintsBuilder.build();
        // Both values are stored as strings and parsed with Long.parseLong, so a non-numeric value
        // throws NumberFormatException here.
        String hours = Preferences.companion.getInstance().getString("dynamic_wall_hours", "0");
        String minutes = Preferences.companion.getInstance().getString("dynamic_wall_minutes", "15");
        long intervalMinutes;
        // The defaults, hours "0" and minutes "15", give 15 minutes; hours "2" and minutes "30"
        // give 30 + 2 * 60 = 150 minutes. An hours value of "00" skips this branch but still
        // yields minutes + 0.
        if (Intrinsics.areEqual(hours, "0")) {
            if (minutes == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            intervalMinutes = Long.parseLong(minutes);
        } else {
            if (minutes == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            long minutesPart = Long.parseLong(minutes);
            if (hours == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            intervalMinutes = minutesPart + Long.parseLong(hours) * 60;
        }
        // WorkManager raises any interval under its 15-minute minimum to 15 minutes.
        PeriodicWorkRequest.Builder workRequestBuilder = new PeriodicWorkRequest.Builder(QuadeTixChangeWorker.class, intervalMinutes, TimeUnit.MINUTES);
        workRequestBuilder.setConstraints(constraints);
        if (z) {
            workRequestBuilder.setInitialDelay(5L, TimeUnit.MINUTES);
        }
        WorkManager workManager = WorkManager.getInstance(getAppContext());
        // REPLACE cancels any work already enqueued under the name and enqueues this request in
        // its place.
        ExistingPeriodicWorkPolicy existingPolicy = ExistingPeriodicWorkPolicy.REPLACE;
        // Build the periodic request and enqueue it as unique work
        Operation operation = workManager.enqueueUniquePeriodicWork("QuadeTixChangeWork", existingPolicy, workRequestBuilder.build());
    }
}
