package h.h.e;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Stand-in: androidx.core.content.ContextCompat under its obfuscated name.
 */
public final class a {
    private a() {}

    /** getColor. */
    public static int a(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /** checkSelfPermission. */
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
