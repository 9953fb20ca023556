package i.a.a.a.p.b;

import android.content.Context;
import android.os.Build;

import java.util.Collections;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in: the app and device values c0 puts in the session metadata: e the application, f its
 * package, b() an id made per instance, g()/f() the OS release and build, e() the model; no device
 * identifiers (c()) or ad info (a()), as c (whether to look for them) is false.
 */
public class s {
    public enum a { FONT_TOKEN }

    public final boolean c = false;
    public final Check l = new Check();
    public final Context e;
    public final String f;
    private final String id = UUID.randomUUID().toString();

    public s(Context context) {
        this.e = context.getApplicationContext();
        this.f = this.e.getPackageName();
    }

    public Map<a, String> c() {
        return Collections.emptyMap();
    }

    public b a() {
        return null;
    }

    public String b() {
        return id;
    }

    public String g() {
        return Build.VERSION.RELEASE;
    }

    public String f() {
        return Build.VERSION.INCREMENTAL;
    }

    public String e() {
        return Build.MODEL;
    }

    /** l.a(context): a check c0 makes only when c is true. */
    public static final class Check {
        public boolean a(Context context) {
            return false;
        }
    }
}
