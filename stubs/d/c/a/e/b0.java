package d.c.a.e;

import android.util.Log;

import i.a.a.a.f_2;
import i.a.a.a.l_2;

/**
 * Stand-in: CrashlyticsCore (com.crashlytics.android.core.CrashlyticsCore), the crash kit. No report
 * service: a logged exception is recorded in the Android log, once the kit has been started.
 */
public class b0 extends l_2 {
    private static final String TAG = "CrashlyticsCore";

    public static void logException(Throwable throwable) {
        if (f_2.getKit(b0.class) == null) {
            Log.w(TAG, "Crashlytics is not started; exception not logged: " + throwable);
            return;
        }
        Log.e(TAG, "Logged exception", throwable);
    }

    @Override
    public Object b() {
        return null;
    }

    @Override
    public String c() {
        return "com.crashlytics.sdk.android.crashlytics-core";
    }

    @Override
    public String e() {
        return "2.7.0.33";
    }
}
