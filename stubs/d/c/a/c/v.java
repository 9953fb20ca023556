package d.c.a.c;

import android.content.Context;

/** Stand-in: what d_2.a() builds from the event storage; nothing writes events, so it keeps nothing. */
public class v {
    public v(Context context, b0 transform, i.a.a.a.p.b.v clock, i.a.a.a.p.d.g_2 storage) {
    }
}
