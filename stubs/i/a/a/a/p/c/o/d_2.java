package i.a.a.a.p.c.o;

/**
 * Stand-in: the retry state the sender g_2 rebuilds. a: the failures so far; b: the delay,
 * b.a(n) in milliseconds after n failures; c: a policy g_2 carries along.
 */
public class d_2 {
    public final int a;
    public final Delay b;
    public final Policy c;

    public d_2(Delay delay, Policy policy) {
        this(0, delay, policy);
    }

    public d_2(int retryCount, Delay delay, Policy policy) {
        this.a = retryCount;
        this.b = delay;
        this.c = policy;
    }

    public interface Delay {
        long a(int retries);
    }

    public interface Policy {
    }
}
