package i.a.a.a.p.c.o;

/**
 * Stand-in: Fabric's RetryState. Field a: retry count; b: the back-off, whose a(n) is the delay in
 * milliseconds after n failures; c: the retry policy, carried along.
 */
public class d_2 {
    public final int a;
    public final Backoff b;
    public final RetryPolicy c;

    public d_2(Backoff backoff, RetryPolicy retryPolicy) {
        this(0, backoff, retryPolicy);
    }

    public d_2(int retryCount, Backoff backoff, RetryPolicy retryPolicy) {
        this.a = retryCount;
        this.b = backoff;
        this.c = retryPolicy;
    }

    /** Fabric's Backoff: a(retries) = getDelayMillis. */
    public interface Backoff {
        long a(int retries);
    }

    /** Fabric's RetryPolicy; the retrying sender (d.c.a.c.g_2) keeps it but does not consult it. */
    public interface RetryPolicy {
    }
}
