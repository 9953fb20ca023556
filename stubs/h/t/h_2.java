package h.t;

import androidx.room.RoomDatabase;

/**
 * Stand-in: androidx.room.RoomDatabase under its obfuscated name, with the obfuscated members the
 * generated DAO code calls. AppDB extends it, so the DAOs receive the real database.
 */
public abstract class h_2 extends RoomDatabase {

    /** assertNotMainThread. */
    public void b() {
        assertNotMainThread();
    }

    /** beginTransaction. */
    public void c() {
        beginTransaction();
    }

    /** setTransactionSuccessful. */
    public void m() {
        setTransactionSuccessful();
    }

    /** endTransaction. */
    public void e() {
        endTransaction();
    }
}
