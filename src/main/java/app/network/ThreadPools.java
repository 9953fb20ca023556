/*
 * Supplies three shared executors, all created once when the class loads. One runs tasks on the
 * Android main thread. One runs tasks on a single background thread, one at a time in the order
 * they are submitted. The last is a pool of three background threads.
 */
package app.network;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ThreadPools {
    public static final ThreadPools instance = new ThreadPools();
    public static final Executor mainThreadExecutor = new MainThreadExecutor();
    public static final Executor singleThreadExecutor;
    public static final Executor threadPool;

    /**
     * Queues each task on a handler bound to the main looper, so a task runs later even when it is
     * submitted from the main thread.
     */
    public static final class MainThreadExecutor implements Executor {
        public final Handler mainHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable runnable) {
            if (runnable != null) {
                this.mainHandler.post(runnable);
            } else {
                Intrinsics.checkNotNullParameter(runnable, "command");
                throw null;
            }
        }
    }

    static {
        singleThreadExecutor = Executors.newSingleThreadExecutor();
        threadPool = Executors.newFixedThreadPool(3);
    }

    public final Executor getSingleThreadExecutor() {
        return singleThreadExecutor;
    }

    public final Executor getMainThreadExecutor() {
        return mainThreadExecutor;
    }

    public final Executor getFixedThreadPool() {
        return threadPool;
    }
}
