package i.a.a.a.b;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Stand-in: Fabric's ActivityLifecycleManager.Callbacks. Application.ActivityLifecycleCallbacks
 * handed on to the obfuscated methods the kits override.
 */
public abstract class b_2 implements Application.ActivityLifecycleCallbacks {
    /** onActivityCreated */
    public abstract void a(Activity activity, Bundle savedInstanceState);

    /** onActivitySaveInstanceState */
    public abstract void b(Activity activity, Bundle outState);

    /** onActivityDestroyed */
    public abstract void a(Activity activity);

    /** onActivityStarted */
    public abstract void d(Activity activity);

    /** onActivityResumed */
    public abstract void c(Activity activity);

    /** onActivityPaused */
    public abstract void b(Activity activity);

    /** onActivityStopped */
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
