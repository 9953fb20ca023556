/*
 * Gates sending a batch of files on shared retry state t. Field a holds the nanoTime of the last
 * failure, and field b holds the attempt data that sets the wait. Returns true only when the wait
 * has passed and w reports a successful send.
 */
package d.c.a.c;

import java.io.File;
import java.util.List;

public class g_2 implements i.a.a.a.p.d.f_2 {
    public final w a;
    public final t b;

    public g_2(w sender, t state) {
        this.a = sender;
        this.b = state;
    }

    @Override
    public boolean a(List<File> files) {
        long now = System.nanoTime();
        t current = this.b;
        long elapsedNanos = now - current.a;
        i.a.a.a.p.c.o.d_2 retryState = current.b;
        // The value from b.a(attempt) is multiplied by 1000000 to compare with nanoTime, so a
        // value of 1000 needs 1,000,000,000 ns since the last failure.
        boolean overDeadline = elapsedNanos >= (retryState.b.a(retryState.a) * 1000000L);
        if (overDeadline) {
            if (this.a.a(files)) {
                current = this.b;
                current.a = 0L;
                retryState = current.b;
                // Success rebuilds the attempt data from b and c alone, dropping the attempt count
                // a.
                current.b = new i.a.a.a.p.c.o.d_2(retryState.b, retryState.c);
                return true;
            }
            current = this.b;
            current.a = now;
            retryState = current.b;
            // Failure restarts the wait from now and raises the attempt count by one.
            current.b = new i.a.a.a.p.c.o.d_2(retryState.a + 1, retryState.b, retryState.c);
        }
        return false;
    }
}
