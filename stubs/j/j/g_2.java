package j.j;

import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Stand-in: kotlin.collections.CollectionsKt under its obfuscated name.
 */
public final class g_2 {
    private g_2() {}

    /** contains. */
    public static <T> boolean a(Iterable<? extends T> items, T element) {
        return CollectionsKt.contains(items, element);
    }

    /** indexOf. */
    public static <T> int a(List<? extends T> items, T element) {
        return items.indexOf(element);
    }
}
