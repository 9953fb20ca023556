package d.c.a.c;

import android.app.Activity;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Stand-in: the analytics kit's manager. The lifecycle callbacks (e) hand it each activity event and
 * the background check (i_2) calls c(); no analytics service is rebuilt, so both go no further.
 */
public class x {
    public final j_2 background;

    public x(ScheduledExecutorService executor) {
        this.background = new j_2(executor);
    }

    /** An activity event. */
    public void a(Activity activity, z.c type) {
    }

    /** The app has stayed in the background. */
    public void c() {
    }
}
