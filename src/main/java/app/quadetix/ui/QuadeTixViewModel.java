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

import d.d.a.a.d.n.p;

import app.core.Preferences;
import app.core.WallpaperUtils;
import app.network.UiState;
import flickr.wallpaper.app.data.dynamicwall.DynamicWallDao;
import app.repositories.quadetix.QuadeTixDaoImpl;
import app.base.BaseViewModel;

import h.a0.g_2;
import h.a0.k_2;
import h.a0.l_2;
import h.a0.s.i_2;
import h.a0.s.o.j_2;
import h.p.r;
import h.t.n;

import j.h_2;
import j.p.b.f_2;

import java.io.File;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Lists, deletes and schedules the rotating wallpaper images; database and file work is handed to
 * p.a as a task.
 */
public final class QuadeTixViewModel extends BaseViewModel {
    public final LiveData<List<QuadeTixImage>> quadeTixImages;

    @Override
    public r<UiState> getUiState() {
        return null;
    }

    public QuadeTixViewModel(Application application) {
        super(application);
        if (application == null) {
            j.p.b.e.a("application");
            throw null;
        }
        // The LiveData is fetched once here and shared by every caller of getImages().
        this.quadeTixImages = AppDB.Companion.getInstance(application).getQuadeTixImageDao().observeAll();
    }

    public final void deleteQuadeTixImage(QuadeTixImage quadeTixImage) {
        if (quadeTixImage == null) {
            j.p.b.e.a("quadeTixImage");
            throw null;
        }
        // Removes the database row and the image file on a background thread
        final class DeleteImageTask extends f_2 implements j.p.a.a {
            @Override
            public Object b() {
                // The context is held by reference; once it has been collected the task does
                // nothing.
                Context context = (Context) QuadeTixViewModel.this.getContextReference().get();
                if (context != null) {
                    AppDB.Companion companion = AppDB.Companion;
                    j.p.b.e.a(context, "it");
                    DynamicWallDao dao = companion.getInstance(context).getQuadeTixImageDao();
                    String filePath = quadeTixImage.getFilePath();
                    QuadeTixDaoImpl daoImpl = (QuadeTixDaoImpl) dao;
                    daoImpl.database.b();
                    h.v.a.f_2 statement = daoImpl.deleteStatement.a();
                    if (filePath == null) {
                        statement.a(1);
                    } else {
                        statement.a(1, filePath);
                    }
                    daoImpl.database.c();
                    h.v.a.g.f_2 frameworkStatement = (h.v.a.g.f_2) statement;
                    // On any throwable the cleanup runs before rethrowing, so the task still fails
                    // with the original error.
                    try {
                        frameworkStatement.a();
                        daoImpl.database.m();
                    } catch (Throwable throwable) {
                        daoImpl.database.e();
                        daoImpl.deleteStatement.a(statement);
                        throw throwable;
                    }
                    daoImpl.database.e();
                    n deleteStatement = daoImpl.deleteStatement;
                    if (frameworkStatement == deleteStatement.c) {
                        deleteStatement.a_4.set(false);
                    }
                    // The file is removed only after the row delete returns; if that throws, the
                    // file stays. isFile skips directories and missing paths, and a failed delete
                    // is ignored.
                    File file = new File(quadeTixImage.getFilePath());
                    if (file.isFile()) {
                        file.delete();
                    }
                }
                return h_2.a;
            }

            public DeleteImageTask() {
                super(0);
            }
        }
        p.a(true, false, null, null, 0, new DeleteImageTask(), 28);
    }

    /**
     * Removes the stored currentWallpaperId and passes the unique work name QuadeTixChangeWork,
     * the same name scheduleWallpaperWork enqueues under.
     */
    public final void clearCurrentWallpaper() {
        SharedPreferences sharedPreferences = Preferences.Companion.getInstance().prefs;
        if (sharedPreferences == null) {
            j.p.b.e.a();
            throw null;
        }
        sharedPreferences.edit().remove("currentWallpaperId").apply();
        i_2.a(getAppContext()).a("QuadeTixChangeWork");
    }

    public final void deleteAllWallpapers() {
        // The stored id is gone before the delete task is even created.
        clearCurrentWallpaper();
        // Clears the table and the wallpaper directory on a background thread
        final class DeleteAllTask extends f_2 implements j.p.a.a {
            @Override
            public Object b() {
                Context context = (Context) QuadeTixViewModel.this.getContextReference().get();
                if (context != null) {
                    AppDB.Companion companion = AppDB.Companion;
                    j.p.b.e.a(context, "it");
                    QuadeTixDaoImpl daoImpl = (QuadeTixDaoImpl) companion.getInstance(context).getQuadeTixImageDao();
                    daoImpl.database.b();
                    h.v.a.f_2 statement = daoImpl.deleteAllStatement.a();
                    daoImpl.database.c();
                    h.v.a.g.f_2 frameworkStatement = (h.v.a.g.f_2) statement;
                    try {
                        frameworkStatement.a();
                        daoImpl.database.m();
                    } catch (Throwable throwable) {
                        daoImpl.database.e();
                        daoImpl.deleteAllStatement.a(statement);
                        throw throwable;
                    }
                    daoImpl.database.e();
                    n deleteAllStatement = daoImpl.deleteAllStatement;
                    if (frameworkStatement == deleteAllStatement.c) {
                        deleteAllStatement.a_4.set(false);
                    }
                    File quadeTixDir = WallpaperUtils.INSTANCE.getQuadeTixDir();
                    if (quadeTixDir.exists()) {
                        // Delete the directory tree, deepest entries first
                        j.o.d_2 direction = j.o.d_2.BOTTOM_UP;
                        if (direction == null) {
                            j.p.b.e.a("direction");
                            throw null;
                        }
                        // Bottom-up order is needed because File.delete only removes a directory
                        // once its children are gone.
                        j.o.b fileTreeWalk = new j.o.b(quadeTixDir, direction);
                        Iterator iterator = fileTreeWalk.new b_2();
                        outer:
                        while (true) {
                            // Every entry is attempted; a failed delete does not stop the walk,
                            // and an entry already gone counts as deleted.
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
                return h_2.a;
            }

            public DeleteAllTask() {
                super(0);
            }
        }
        p.a(true, false, null, null, 0, new DeleteAllTask(), 28);
    }

    public final LiveData<List<QuadeTixImage>> getImages() {
        return this.quadeTixImages;
    }

    /**
     * Enqueues the periodic change work as the unique work QuadeTixChangeWork; a true z also
     * applies a 300000 ms (5 minute) setting to the request.
     */
    public final void scheduleWallpaperWork(boolean z) {
        // Defaults: battery-not-low required, charging and device idle not required.
        boolean requiresBatteryNotLow = Preferences.Companion.getInstance().getBoolean("requiresBatteryNotLow", true);
        boolean requiresCharging = Preferences.Companion.getInstance().getBoolean("requiresCharging", false);
        boolean requiresDeviceIdle = Preferences.Companion.getInstance().getBoolean("requiresDeviceIdle", false);
        h.a0.c.a constraintsBuilder = new h.a0.c.a();
        constraintsBuilder.d = requiresBatteryNotLow;
        constraintsBuilder.a = requiresCharging;
        constraintsBuilder.b = requiresDeviceIdle;
        h.a0.c constraints = constraintsBuilder.a();
        j.p.b.e.a(constraints, "Constraints.Builder()\n  \u2026dle)\n            .build()");
        // The interval is stored as strings; hours "0" means minutes alone. Hours "2" and minutes
        // "30" give 30 + 2 * 60 = 150 minutes; the defaults give 15. Non-numeric values make
        // parseLong throw NumberFormatException.
        String hours = Preferences.Companion.getInstance().getString("dynamic_wall_hours", "0");
        String minutes = Preferences.Companion.getInstance().getString("dynamic_wall_minutes", "15");
        long intervalMinutes;
        if (j.p.b.e.a((Object) hours, (Object) "0")) {
            if (minutes == null) {
                j.p.b.e.a();
                throw null;
            }
            intervalMinutes = Long.parseLong(minutes);
        } else {
            if (minutes == null) {
                j.p.b.e.a();
                throw null;
            }
            long minutesPart = Long.parseLong(minutes);
            if (hours == null) {
                j.p.b.e.a();
                throw null;
            }
            intervalMinutes = minutesPart + Long.parseLong(hours) * 60;
        }
        l_2.a workRequestBuilder = new l_2.a(QuadeTixChangeWorker.class, intervalMinutes, TimeUnit.MINUTES);
        workRequestBuilder.c.j = constraints;
        j.p.b.e.a(workRequestBuilder, "PeriodicWorkRequestBuild\u2026tConstraints(constraints)");
        if (z) {
            workRequestBuilder.c.g = TimeUnit.MINUTES.toMillis(5L);
        }
        i_2 workManager = i_2.a(getAppContext());
        j.p.b.e.a(workManager, "WorkManager.getInstance(appContext)");
        h.a0.f_2 existingPolicy = h.a0.f_2.REPLACE;
        // Build the periodic request and enqueue it as unique work
        if (workRequestBuilder.a && Build.VERSION.SDK_INT >= 23 && workRequestBuilder.c.j.c) {
            throw new IllegalArgumentException("Cannot set backoff criteria on an idle mode job");
        }
        l_2 workRequest = new l_2(workRequestBuilder);
        // workRequest keeps the id it was built with; the builder gets a new random UUID, written
        // into its spec too, so a later build would differ.
        workRequestBuilder.b = UUID.randomUUID();
        workRequestBuilder.c = new j_2(workRequestBuilder.c);
        workRequestBuilder.c.a_4 = workRequestBuilder.b.toString();
        // existingPolicy is fixed to REPLACE above, so workPolicy is always REPLACE.
        g_2 workPolicy = existingPolicy == h.a0.f_2.KEEP ? g_2.KEEP : g_2.REPLACE;
        h.a0.s.f_2 continuation = new h.a0.s.f_2(workManager, "QuadeTixChangeWork", workPolicy, Collections.singletonList(workRequest));
        // When continuation.h_3 is already set, nothing is enqueued and only a log line with the
        // ids is written.
        if (!continuation.h_3) {
            h.a0.s.p.b enqueueRunnable = new h.a0.s.p.b(continuation);
            ((h.a0.s.p.l.b) continuation.a.d).a.execute(enqueueRunnable);
            continuation.i = enqueueRunnable.f;
        } else {
            h.a0.i_2.a().d(h.a0.s.f_2.j, String.format("Already enqueued work ids (%s)", TextUtils.join(", ", continuation.e)));
        }
        k_2 operation = continuation.i;
    }
}
