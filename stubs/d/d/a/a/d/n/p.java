package d.d.a.a.d.n;

import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;

/**
 * Stand-in: a merged static helper of the obfuscated build, here kotlin.concurrent.thread with
 * the default-arguments mask of the compiled call (bits 1..16: start, isDaemon, contextClassLoader,
 * name, priority left at their defaults).
 */
public final class p {
    private p() {}

    @SuppressWarnings("unchecked")
    public static Thread a(boolean start, boolean isDaemon, ClassLoader contextClassLoader, String name,
                           int priority, Function0<?> block, int defaultsMask) {
        return ThreadsKt.thread(
                (defaultsMask & 1) != 0 || start,
                (defaultsMask & 2) == 0 && isDaemon,
                (defaultsMask & 4) != 0 ? null : contextClassLoader,
                (defaultsMask & 8) != 0 ? null : name,
                (defaultsMask & 16) != 0 ? -1 : priority,
                (Function0<Unit>) block);
    }
}
