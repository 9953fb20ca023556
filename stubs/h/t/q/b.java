package h.t.q;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

import h.t.j_2;

/**
 * Stand-in: androidx.room.util.DBUtil under its obfuscated name.
 */
public final class b {
    private b() {}

    /** query. */
    public static Cursor a(RoomDatabase database, j_2 query, boolean maybeCopy, CancellationSignal signal) {
        return DBUtil.query(database, query.query, maybeCopy, signal);
    }

    /** dropFtsSyncTriggers. */
    public static void a(SupportSQLiteDatabase database) {
        DBUtil.dropFtsSyncTriggers(database);
    }
}
