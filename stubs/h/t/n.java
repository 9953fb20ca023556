package h.t;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Stand-in: androidx.room.SharedSQLiteStatement under its obfuscated name. c() is the query,
 * a() acquires the statement and a(stmt) releases it.
 */
public abstract class n extends SharedSQLiteStatement {
    public n(RoomDatabase database) {
        super(database);
    }

    /** createQuery. */
    public abstract String c();

    @Override
    protected String createQuery() {
        return c();
    }

    /** acquire. */
    public h.v.a.f_2 a() {
        return new h.v.a.g.f_2(acquire());
    }

    /** release. */
    public void a(h.v.a.f_2 statement) {
        release(statement.statement);
    }
}
