package h.t;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Stand-in: androidx.room.EntityInsertionAdapter under its obfuscated name. c() is the query,
 * a(stmt, value) binds one entity, a(value) and a(list) insert.
 */
public abstract class b<T> extends EntityInsertionAdapter<T> {
    public b(RoomDatabase database) {
        super(database);
    }

    /** createQuery. */
    public abstract String c();

    /** bind. */
    public abstract void a(h.v.a.f_2 statement, T value);

    @Override
    protected String createQuery() {
        return c();
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, T value) {
        a(new h.v.a.g.f_2(statement), value);
    }

    /** insert(entity). */
    public void a(T entity) {
        insert(entity);
    }

    /** insert(entities). */
    public void a(Iterable<? extends T> entities) {
        insert(entities);
    }
}
