package h.t;

import androidx.lifecycle.LiveData;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Stand-in: androidx.room.InvalidationTracker under its obfuscated name.
 */
public class f_2 extends InvalidationTracker {
    public f_2(RoomDatabase database, Map<String, String> shadowTablesMap,
               Map<String, Set<String>> viewTables, String... tableNames) {
        super(database, shadowTablesMap, viewTables, tableNames);
    }

    /** createLiveData. */
    public <T> LiveData<T> a(String[] tableNames, boolean inTransaction, Callable<T> computeFunction) {
        return createLiveData(tableNames, inTransaction, computeFunction);
    }
}
