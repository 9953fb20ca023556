package g.a.a.a;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/**
 * Stand-in: a merged static helper of the obfuscated build; each member hands on to the library
 * call it was made from.
 */
public final class a {
    private a() {}

    /** androidx.room.util.CursorUtil.getColumnIndexOrThrow. */
    public static int a(Cursor cursor, String columnName) {
        return CursorUtil.getColumnIndexOrThrow(cursor, columnName);
    }
}
