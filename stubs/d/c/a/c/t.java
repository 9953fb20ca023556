package d.c.a.c;

import i.a.a.a.p.c.o.d_2;

/** Stand-in: the retry state the sender g_2 keeps. a: nanoTime of the last failed send (0: none); b: the retry count and delay. */
public class t {
    public long a;
    public d_2 b;

    public t(d_2 retryState) {
        this.b = retryState;
    }
}
