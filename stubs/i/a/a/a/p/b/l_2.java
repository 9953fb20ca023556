package i.a.a.a.p.b;

import android.content.Context;

/**
 * Stand-in: what the check d.c.a.b reads. c: whether the kits may collect; yes unless the app's
 * preference file "crash_kit" has collection_enabled set to false.
 */
public class l_2 {
    public final boolean c;

    private l_2(boolean enabled) {
        this.c = enabled;
    }

    public static l_2 a(Context context) {
        return new l_2(context.getSharedPreferences("crash_kit", Context.MODE_PRIVATE).getBoolean("collection_enabled", true));
    }
}
