package i.a.a.a.p.b;

import android.content.Context;

/** Stand-in: j(context), the build id c0 puts in the metadata; the app has none, so null. */
public final class j_2 {
    private j_2() {}

    public static String j(Context context) {
        return null;
    }
}
