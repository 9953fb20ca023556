package h.v.a.g;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Stand-in: androidx.sqlite.db.framework.FrameworkSQLiteStatement under its obfuscated name.
 */
public class f_2 extends h.v.a.f_2 {
    public f_2(SupportSQLiteStatement statement) {
        super(statement);
    }
}
