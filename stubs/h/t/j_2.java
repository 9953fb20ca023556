package h.t;

import androidx.room.RoomSQLiteQuery;

/**
 * Stand-in: androidx.room.RoomSQLiteQuery (private constructor) under its obfuscated name,
 * wrapping the real pooled query.
 */
public final class j_2 {
    public final RoomSQLiteQuery query;

    private j_2(RoomSQLiteQuery query) {
        this.query = query;
    }

    /** acquire. */
    public static j_2 a(String sql, int argumentCount) {
        return new j_2(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    /** bindNull. */
    public void a(int index) {
        query.bindNull(index);
    }

    /** bindString. */
    public void a(int index, String value) {
        query.bindString(index, value);
    }

    /** release. */
    public void b() {
        query.release();
    }
}
