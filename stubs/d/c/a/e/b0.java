package d.c.a.e;

import android.util.Log;

import i.a.a.a.f_2;
import i.a.a.a.l_2;

/**
 * Stand-in: the third of d.c.a.a's kits, which CrashReporter hands caught exceptions to; once the kit
 * has started, each goes to the Android log (tag "CrashKit").
 */
public class b0 extends l_2 {
    public static void logException(Throwable throwable) {
        if (f_2.getKit(b0.class) != null) {
            Log.e("CrashKit", "caught", throwable);
        }
    }

    @Override
    public Object b() {
        return null;
    }
}
