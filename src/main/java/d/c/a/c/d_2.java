/*
 * Creates a new v on each call, backed by a file helper built from the store's a() result and the
 * two session file names. Calling it on the main thread throws IllegalStateException instead.
 */
package d.c.a.c;

import android.content.Context;
import android.os.Looper;

import java.io.File;
import java.io.IOException;

public class d_2 {
    public final Context a;
    public final i.a.a.a.p.f.a b;

    public d_2(Context context, i.a.a.a.p.f.a fileStore) {
        this.a = context;
        this.b = fileStore;
    }

    public v a() throws IOException {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The store must be an i.a.a.a.p.f.b, or the cast throws ClassCastException.
            return new v(this.a, new b0(), new i.a.a.a.p.b.v(), new i.a.a.a.p.d.g_2(this.a, ((i.a.a.a.p.f.b) this.b).a(), "session_analytics.tap", "session_analytics_to_send"));
        }
        throw new IllegalStateException("AnswersFilesManagerProvider cannot be called on the main thread");
    }
}
