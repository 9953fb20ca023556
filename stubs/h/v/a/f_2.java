package h.v.a;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Stand-in: androidx.sqlite.db.SupportSQLiteStatement under its obfuscated name, wrapping the
 * real statement with the obfuscated bind members.
 */
public class f_2 {
    public final SupportSQLiteStatement statement;

    public f_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    /** bindNull. */
    public void a(int index) {
        statement.bindNull(index);
    }

    /** bindString. */
    public void a(int index, String value) {
        statement.bindString(index, value);
    }

    /** bindLong. */
    public void a(int index, long value) {
        statement.bindLong(index, value);
    }

    /** executeUpdateDelete. */
    public int a() {
        return statement.executeUpdateDelete();
    }
}
