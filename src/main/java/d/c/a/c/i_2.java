/*
 * Runs as the detector's delayed background check: it clears the stored future, then calls c() on
 * each x in the detector's list b.
 */
package d.c.a.c;

import java.util.List;

public class i_2 implements Runnable {
    public final j_2 e;

    public i_2(j_2 detector) {
        this.e = detector;
    }

    @Override
    public void run() {
        this.e.d.set(null);
        for (x listener : (List<x>) (List) this.e.b) {
            listener.c();
        }
    }
}
