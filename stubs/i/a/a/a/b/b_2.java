package i.a.a.a.b;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Stand-in: the base of the lifecycle callbacks e; each Application.ActivityLifecycleCallbacks call
 * goes to the short-named method e overrides.
 */
public abstract class b_2 implements Application.ActivityLifecycleCallbacks {
    public abstract void a(Activity activity, Bundle savedInstanceState);

    public abstract void b(Activity activity, Bundle outState);

    public abstract void a(Activity activity);

    public abstract void d(Activity activity);

    public abstract void c(Activity activity);

    public abstract void b(Activity activity);

    public abstract void e(Activity activity);

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        a(activity, savedInstanceState);
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        b(activity, outState);
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        a(activity);
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        d(activity);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        c(activity);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        b(activity);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        e(activity);
    }
}
