package j.s;

import kotlin.text.StringsKt;

/**
 * Stand-in: kotlin.text.StringsKt under its obfuscated name.
 */
public final class f_2 {
    private f_2() {}

    /** isBlank. */
    public static boolean b(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** startsWith(prefix, ignoreCase) with the default-arguments mask of the compiled call. */
    public static boolean b(String text, String prefix, boolean ignoreCase, int defaultsMask) {
        return StringsKt.startsWith(text, prefix, (defaultsMask & 2) == 0 && ignoreCase);
    }
}
