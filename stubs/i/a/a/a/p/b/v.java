package i.a.a.a.p.b;

/** Stand-in: Fabric's SystemCurrentTimeProvider. a() = getCurrentTimeMillis. */
public class v {
    public long a() {
        return System.currentTimeMillis();
    }
}
