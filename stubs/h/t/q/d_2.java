package h.t.q;

import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in: androidx.room.util.TableInfo under its obfuscated name, with Column (a), ForeignKey
 * (b) and Index (d_3). Room compares by exact class, so both the expected and the read table are
 * built as d_2 from real columns.
 */
public class d_2 extends TableInfo {

    @SuppressWarnings({"unchecked", "rawtypes"})
    public d_2(String name, Map<String, a> columns, Set<b> foreignKeys, Set<d_3> indices) {
        super(name, realColumns(columns), (Set) foreignKeys, (Set) indices);
    }

    private d_2(TableInfo read) {
        super(read.name, read.columns, read.foreignKeys, read.indices);
    }

    private static Map<String, Column> realColumns(Map<String, a> columns) {
        Map<String, Column> real = new HashMap<>();
        for (Map.Entry<String, a> entry : columns.entrySet()) {
            a c = entry.getValue();
            real.put(entry.getKey(), new Column(c.name, c.type, c.notNull, c.primaryKeyPosition, c.defaultValue, c.createdFrom));
        }
        return real;
    }

    /** read. */
    public static d_2 a(SupportSQLiteDatabase database, String tableName) {
        return new d_2(TableInfo.read(database, tableName));
    }

    /** TableInfo.Column. */
    public static class a extends Column {
        final int createdFrom;

        public a(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
            super(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
            this.createdFrom = createdFrom;
        }
    }

    /** TableInfo.ForeignKey: the schema declares none. */
    public static final class b {
        private b() {}
    }

    /** TableInfo.Index: the schema declares none. */
    public static final class d_3 {
        private d_3() {}
    }
}
