/*
 * Forwards four lifecycle callbacks to x as START, RESUME, PAUSE and STOP events; the other three
 * do nothing. Pause and resume also drive the j_2 detector, so i_2 runs only when no resume
 * arrives before its scheduled delay ends.
 */
package d.c.a.c;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class e extends i.a.a.a.b.b_2 {
    public final x a;
    public final j_2 b;

    public e(x answers, j_2 backgroundDetector) {
        this.a = answers;
        this.b = backgroundDetector;
    }

    @Override
    public void a(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void b(Activity activity, Bundle outState) {
    }

    @Override
    public void a(Activity activity) {
    }

    @Override
    public void d(Activity activity) {
        this.a.a(activity, z.c.START);
    }

    /**
     * Clearing e and taking the future out with getAndSet(null) lets a later pause schedule again;
     * cancel(false) leaves a check that is already running alone.
     */
    @Override
    public void c(Activity activity) {
        this.a.a(activity, z.c.RESUME);
        j_2 detector = this.b;
        detector.e = false;
        ScheduledFuture pending = detector.d.getAndSet(null);
        if (pending != null) {
            pending.cancel(false);
        }
    }

    @Override
    public void b(Activity activity) {
        this.a.a(activity, z.c.PAUSE);
        j_2 detector = this.b;
        // Scheduling needs c to be true and e to be false. If the executor rejects the task, e
        // stays true, so later pauses schedule nothing until a resume clears it.
        if (detector.c && !detector.e) {
            detector.e = true;
            try {
                // run the background check once the app has stayed paused for 5 seconds
                detector.d.compareAndSet(null, detector.a.schedule(new i_2(detector), 5000L, TimeUnit.MILLISECONDS));
            } catch (RejectedExecutionException ex) {
                if (i.a.a.a.f_2.a().a("Answers", 3)) {
                    Log.d("Answers", "Failed to schedule background detector", ex);
                }
            }
        }
    }

    @Override
    public void e(Activity activity) {
        this.a.a(activity, z.c.STOP);
    }
}
