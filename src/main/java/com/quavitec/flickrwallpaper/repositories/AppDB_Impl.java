/*
 * Implements the Room database for AppDB. It builds the SQLite open helper whose callback creates,
 * drops, validates and opens four tables, and it hands out one lazily built DAO per table type.
 * createOpenHelper wraps the schema callback in a RoomOpenHelper keyed by schema version 4 and an
 * identity hash, then asks the configured factory for the helper. On open, the callback stores the
 * connection in mDatabase, starts the invalidation tracker and notifies registered callbacks. The
 * same four table names appear in createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables, so a table change must touch all five. The DAO
 * getters share the instance lock and the volatile fields below.
 */
package com.quavitec.flickrwallpaper.repositories;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.repositories.download.DownloadedImageDao;
import app.repositories.download.DownloadedImageDaoImpl;
import app.repositories.quadetix.QuadeTixDaoImpl;
import app.repositories.quadetix.QuadeTixImageDao;
import app.favorite.dao.FavoritePhotoDao;
import app.favorite.dao.FavoritePhotoDaoImpl;
import app.photos.PhotoDao;
import app.photos.PhotoDaoImpl;

import h.t.q.d_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Generated database class backing AppDB. It creates and checks four tables: Photos,
 * FavoritePhotos, DownloadedImages and QuadeTixImages. Each table's DDL in createAllTables() must agree
 * column for column with the expected map built for it in onValidateSchema().
 */
public final class AppDB_Impl extends AppDB {


    /**
     * Each DAO field stays null until its getter first runs. volatile lets a thread that reads a
     * non-null value without taking the lock also see the fully built DAO.
     */
    public volatile DownloadedImageDao downloadedImageDao;

    /**
     * Filled once by getPhotoDao() and then reused for the life of this database object.
     */
    public volatile PhotoDao photoDao;

    /**
     * Filled once by getFavoritePhotoDao(). Its lifetime is the same as photoDao's.
     */
    public volatile FavoritePhotoDao favoritePhotoDao;

    /**
     * Filled once by getQuadeTixImageDao(), which builds a QuadeTixDaoImpl even though the field
     * type is QuadeTixImageDao.
     */
    public volatile QuadeTixImageDao quadeTixImageDao;


    /**
     * Builds the open callback and the SQLite config from configuration. Throws
     * IllegalArgumentException when configuration.context is null. That check runs before _sqliteConfig
     * is built.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The first string passed after this callback must equal the identity_hash inserted into
        // room_master_table in createAllTables(). Change both together whenever the schema changes.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
            // RoomOpenHelper calls this on a brand-new database, and again after dropAllTables
            // when a destructive migration runs. IF NOT EXISTS keeps each statement from failing
            // when its table is already there.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Photos and FavoritePhotos share an identical column list. heightSq, widthSq,
                // farm, the three is* flags and likes are INTEGER, while the other height/width
                // columns are TEXT. onValidateSchema() expects exactly these types, so a type changed here but
                // not there fails validation.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Photos` (`id` TEXT NOT NULL, `owner` TEXT, `secret` TEXT, `server` TEXT, `farm` INTEGER, `title` TEXT, `isPublic` INTEGER, `isFriend` INTEGER, `isFamily` INTEGER, `dateUpload` TEXT, `dateTaken` TEXT, `dateTakenGranularity` TEXT, `dateTakenUnknown` TEXT, `ownerName` TEXT, `views` TEXT, `urlSq` TEXT, `heightSq` INTEGER, `widthSq` INTEGER, `urlT` TEXT, `heightT` TEXT, `widthT` TEXT, `urlS` TEXT, `heightS` TEXT, `widthS` TEXT, `urlQ` TEXT, `heightQ` TEXT, `widthQ` TEXT, `urlM` TEXT, `heightM` TEXT, `widthM` TEXT, `urlN` TEXT, `heightN` TEXT, `widthN` TEXT, `urlZ` TEXT, `heightZ` TEXT, `widthZ` TEXT, `urlC` TEXT, `heightC` TEXT, `widthC` TEXT, `urlL` TEXT, `heightL` TEXT, `widthL` TEXT, `urlO` TEXT, `heightO` TEXT, `widthO` TEXT, `width` TEXT, `height` TEXT, `color` TEXT, `description` TEXT, `alt_description` TEXT, `urlsUS` TEXT, `links` TEXT, `likes` INTEGER, `user` TEXT, PRIMARY KEY(`id`))");
                // FavoritePhotos is its own table with its own primary key, so a row here may
                // share an id with a row in Photos without conflict.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `FavoritePhotos` (`id` TEXT NOT NULL, `owner` TEXT, `secret` TEXT, `server` TEXT, `farm` INTEGER, `title` TEXT, `isPublic` INTEGER, `isFriend` INTEGER, `isFamily` INTEGER, `dateUpload` TEXT, `dateTaken` TEXT, `dateTakenGranularity` TEXT, `dateTakenUnknown` TEXT, `ownerName` TEXT, `views` TEXT, `urlSq` TEXT, `heightSq` INTEGER, `widthSq` INTEGER, `urlT` TEXT, `heightT` TEXT, `widthT` TEXT, `urlS` TEXT, `heightS` TEXT, `widthS` TEXT, `urlQ` TEXT, `heightQ` TEXT, `widthQ` TEXT, `urlM` TEXT, `heightM` TEXT, `widthM` TEXT, `urlN` TEXT, `heightN` TEXT, `widthN` TEXT, `urlZ` TEXT, `heightZ` TEXT, `widthZ` TEXT, `urlC` TEXT, `heightC` TEXT, `widthC` TEXT, `urlL` TEXT, `heightL` TEXT, `widthL` TEXT, `urlO` TEXT, `heightO` TEXT, `widthO` TEXT, `width` TEXT, `height` TEXT, `color` TEXT, `description` TEXT, `alt_description` TEXT, `urlsUS` TEXT, `links` TEXT, `likes` INTEGER, `user` TEXT, PRIMARY KEY(`id`))");
                // filePathUriString is NOT NULL, matching the true flag for it in onValidateSchema(). dateTaken
                // and size may be null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DownloadedImages` (`id` TEXT NOT NULL, `filePathUriString` TEXT NOT NULL, `dateTaken` TEXT, `size` TEXT, PRIMARY KEY(`id`))");
                // AUTOINCREMENT makes SQLite assign ids that never repeat, even after rows are
                // deleted. The NOT NULL and INTEGER here must match the expected entry for id in
                // onValidateSchema().
                _db.execSQL("CREATE TABLE IF NOT EXISTS `QuadeTixImages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `filePath` TEXT NOT NULL)");
                // room_master_table is Room's bookkeeping table. On later opens RoomOpenHelper
                // reads identity_hash from it and compares it with the hash passed to its
                // constructor.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The row key is fixed and the insert uses OR REPLACE, so re-running createAllTables()
                // overwrites the single row instead of adding another.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '667eb463d9cc46c335f1ef700fc0852a')");
            }

            // Drops the four app tables, then calls onDestructiveMigration on each registered callback.
            // room_master_table is left in place. No table has foreign keys, so the drop order
            // does not matter.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // IF EXISTS lets each drop succeed even when the table was never created, for
                // example on a partly built database.
                _db.execSQL("DROP TABLE IF EXISTS `Photos`");
                _db.execSQL("DROP TABLE IF EXISTS `FavoritePhotos`");
                _db.execSQL("DROP TABLE IF EXISTS `DownloadedImages`");
                _db.execSQL("DROP TABLE IF EXISTS `QuadeTixImages`");
                // The callbacks run only after all four drops, so each one sees the database with
                // the app tables gone. _size is read once, before the first call.
                if (getCallbacks(AppDB_Impl.this) != null) {
                    for (int _i = 0, _size = AppDB_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        // Callbacks are invoked in list order, each receiving the same connection
                        // that was just emptied of tables.
                        AppDB_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Calls onCreate on each registered callback with the database. A null list skips
            // the loop.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // RoomOpenHelper calls this after createAllTables on a fresh database, so
                // callbacks see the empty tables and can add starting rows.
                if (getCallbacksForCreate(AppDB_Impl.this) != null) {
                    for (int _i = 0, _size = AppDB_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        // Each callback gets the new database in registration order. A callback
                        // that throws stops the ones after it.
                        AppDB_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Runs on open. It stores _db first, then initialises the invalidation tracker, then each callback's
            // onOpen(_db). Because _db is assigned to mDatabase first, anything that reads it during the
            // later steps already sees this connection.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                setDatabase(AppDB_Impl.this, _db);
                // Hands the same connection to the invalidation tracker, which watches the four
                // table names given in createInvalidationTracker().
                AppDB_Impl.this.internalInitInvalidationTracker(_db);
                // Callbacks are told last, after the connection and tracker are set up. A null
                // list skips the loop.
                List<RoomDatabase.Callback> callbacks = AppDB_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
                        AppDB_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Nothing extra runs once migration steps finish.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // RoomOpenHelper calls this before applying migration steps. Its only work is the
            // single call below on the database being migrated.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                h.t.q.b.a(_db);
            }

            // Checks each table against its expected description in a fixed order: Photos,
            // FavoritePhotos, DownloadedImages, QuadeTixImages. It returns on the first
            // mismatch, so later tables go unchecked. The failure message holds both the expected
            // and the found description for that table.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Capacity 54 equals the number of Photos columns in the CREATE statement. Each of
                // those columns has one entry here under its exact name and type, so the expected
                // object lines up with the table read back from disk.
                final HashMap<String, d_2.a> _columnsPhotos = new HashMap<String, d_2.a>(54);
                // id is the only entry given true and 1 in the third and fourth arguments. Every
                // other Photos entry passes false and 0, in step with id being the single NOT NULL
                // PRIMARY KEY column in the DDL.
                _columnsPhotos.put("id", new d_2.a("id", "TEXT", true, 1, null, 1));
                _columnsPhotos.put("owner", new d_2.a("owner", "TEXT", false, 0, null, 1));
                _columnsPhotos.put("secret", new d_2.a("secret", "TEXT", false, 0, null, 1));
                _columnsPhotos.put("server", new d_2.a("server", "TEXT", false, 0, null, 1));
                _columnsPhotos.put("farm", new d_2.a("farm", "INTEGER", false, 0, null, 1));
                _columnsPhotos.put("title", new d_2.a("title", "TEXT", false, 0, null, 1));
                _columnsPhotos.put("isPublic", new d_2.a("isPublic", "INTEGER", false, 0, null, 1));
                _columnsPhotos.put("isFriend", new d_2.a("isFriend", "INTEGER", false, 0, null, 1));
                _columnsPhotos.put("isFamily", new d_2.a("isFamily", "INTEGER", false, 0, null, 1));
                _columnsPhotos.put("dateUpload", new d_2.a("dateUpload", "TEXT", false, 0, null, 1));
                _columnsPhotos.put("dateTaken", new d_2.a("dateTaken", "TEXT", false, 0, null, 1));
                _columnsPhotos.put("dateTakenGranularity", new d_2.a("dateTakenGranularity", "TEXT", false, 0, null, 1));
                _columnsPhotos.put("dateTakenUnknown", new d_2.a("dateTakenUnknown", "TEXT", false, 0, null, 1));
                _columnsPhotos.put("ownerName", new d_2.a("ownerName", "TEXT", false, 0, null, 1));
                _columnsPhotos.put("views", new d_2.a("views", "TEXT", false, 0, null, 1));
                _columnsPhotos.put("urlSq", new d_2.a("urlSq", "TEXT", false, 0, null, 1));
                _columnsPhotos.put("heightSq", new d_2.a("heightSq", "INTEGER", false, 0, null, 1));
                _columnsPhotos.put("widthSq", new d_2.a("widthSq", "INTEGER", false, 0, null, 1));
                _columnsPhotos.put("urlT", new d_2.a("urlT", "TEXT", false, 0, null, 1));
                _columnsPhotos.put("heightT", new d_2.a("heightT", "TEXT", false, 0, null, 1));
                _columnsPhotos.put("widthT", new d_2.a("widthT", "TEXT", false, 0, null, 1));
                _columnsPhotos.put("urlS", new d_2.a("urlS", "TEXT", false, 0, null, 1));
                _columnsPhotos.put("heightS", new d_2.a("heightS", "TEXT", false, 0, null, 1));
                _columnsPhotos.put("widthS", new d_2.a("widthS", "TEXT", false, 0, null, 1));
                _columnsPhotos.put("urlQ", new d_2.a("urlQ", "TEXT", false, 0, null, 1));
                _columnsPhotos.put("heightQ", new d_2.a("heightQ", "TEXT", false, 0, null, 1));
                _columnsPhotos.put("widthQ", new d_2.a("widthQ", "TEXT", false, 0, null, 1));
                _columnsPhotos.put("urlM", new d_2.a("urlM", "TEXT", false, 0, null, 1));
                _columnsPhotos.put("heightM", new d_2.a("heightM", "TEXT", false, 0, null, 1));
                _columnsPhotos.put("widthM", new d_2.a("widthM", "TEXT", false, 0, null, 1));
                _columnsPhotos.put("urlN", new d_2.a("urlN", "TEXT", false, 0, null, 1));
                _columnsPhotos.put("heightN", new d_2.a("heightN", "TEXT", false, 0, null, 1));
                _columnsPhotos.put("widthN", new d_2.a("widthN", "TEXT", false, 0, null, 1));
                _columnsPhotos.put("urlZ", new d_2.a("urlZ", "TEXT", false, 0, null, 1));
                _columnsPhotos.put("heightZ", new d_2.a("heightZ", "TEXT", false, 0, null, 1));
                _columnsPhotos.put("widthZ", new d_2.a("widthZ", "TEXT", false, 0, null, 1));
                _columnsPhotos.put("urlC", new d_2.a("urlC", "TEXT", false, 0, null, 1));
                _columnsPhotos.put("heightC", new d_2.a("heightC", "TEXT", false, 0, null, 1));
                _columnsPhotos.put("widthC", new d_2.a("widthC", "TEXT", false, 0, null, 1));
                _columnsPhotos.put("urlL", new d_2.a("urlL", "TEXT", false, 0, null, 1));
                _columnsPhotos.put("heightL", new d_2.a("heightL", "TEXT", false, 0, null, 1));
                _columnsPhotos.put("widthL", new d_2.a("widthL", "TEXT", false, 0, null, 1));
                _columnsPhotos.put("urlO", new d_2.a("urlO", "TEXT", false, 0, null, 1));
                _columnsPhotos.put("heightO", new d_2.a("heightO", "TEXT", false, 0, null, 1));
                _columnsPhotos.put("widthO", new d_2.a("widthO", "TEXT", false, 0, null, 1));
                _columnsPhotos.put("width", new d_2.a("width", "TEXT", false, 0, null, 1));
                _columnsPhotos.put("height", new d_2.a("height", "TEXT", false, 0, null, 1));
                _columnsPhotos.put("color", new d_2.a("color", "TEXT", false, 0, null, 1));
                _columnsPhotos.put("description", new d_2.a("description", "TEXT", false, 0, null, 1));
                _columnsPhotos.put("alt_description", new d_2.a("alt_description", "TEXT", false, 0, null, 1));
                _columnsPhotos.put("urlsUS", new d_2.a("urlsUS", "TEXT", false, 0, null, 1));
                _columnsPhotos.put("links", new d_2.a("links", "TEXT", false, 0, null, 1));
                _columnsPhotos.put("likes", new d_2.a("likes", "INTEGER", false, 0, null, 1));
                _columnsPhotos.put("user", new d_2.a("user", "TEXT", false, 0, null, 1));
                // Both sets are empty, matching Photos DDL that declares no foreign keys and no
                // indices.
                final HashSet<d_2.b> _foreignKeysPhotos = new HashSet<d_2.b>(0);
                final HashSet<d_2.d_3> _indicesPhotos = new HashSet<d_2.d_3>(0);
                // The expected object is built from the table name and the three collections. It
                // is then compared with equals against the one d_2.a builds from _db for the same
                // name, and any difference ends validation here.
                final d_2 _infoPhotos = new d_2("Photos", _columnsPhotos, _foreignKeysPhotos, _indicesPhotos);
                final d_2 _existingPhotos = d_2.a(_db, "Photos");
                if (!_infoPhotos.equals(_existingPhotos)) {
                    // The message names the table and its entity class, then prints both sides, so
                    // the mismatch can be read by comparing the Expected and Found text.
                    return new RoomOpenHelper.ValidationResult(false, "Photos(com.quavitec.flickrwallpaper.repositories.photos.Photo).\n"
                            + " Expected:\n" + _infoPhotos + "\n"
                            + " Found:\n" + _existingPhotos);
                }
                // The same 54 entries as Photos, since both tables share one column list. Changing
                // a column in FavoritePhotos DDL without changing this map fails only this table's
                // check, and only once Photos has passed.
                final HashMap<String, d_2.a> _columnsFavoritePhotos = new HashMap<String, d_2.a>(54);
                _columnsFavoritePhotos.put("id", new d_2.a("id", "TEXT", true, 1, null, 1));
                _columnsFavoritePhotos.put("owner", new d_2.a("owner", "TEXT", false, 0, null, 1));
                _columnsFavoritePhotos.put("secret", new d_2.a("secret", "TEXT", false, 0, null, 1));
                _columnsFavoritePhotos.put("server", new d_2.a("server", "TEXT", false, 0, null, 1));
                _columnsFavoritePhotos.put("farm", new d_2.a("farm", "INTEGER", false, 0, null, 1));
                _columnsFavoritePhotos.put("title", new d_2.a("title", "TEXT", false, 0, null, 1));
                _columnsFavoritePhotos.put("isPublic", new d_2.a("isPublic", "INTEGER", false, 0, null, 1));
                _columnsFavoritePhotos.put("isFriend", new d_2.a("isFriend", "INTEGER", false, 0, null, 1));
                _columnsFavoritePhotos.put("isFamily", new d_2.a("isFamily", "INTEGER", false, 0, null, 1));
                _columnsFavoritePhotos.put("dateUpload", new d_2.a("dateUpload", "TEXT", false, 0, null, 1));
                _columnsFavoritePhotos.put("dateTaken", new d_2.a("dateTaken", "TEXT", false, 0, null, 1));
                _columnsFavoritePhotos.put("dateTakenGranularity", new d_2.a("dateTakenGranularity", "TEXT", false, 0, null, 1));
                _columnsFavoritePhotos.put("dateTakenUnknown", new d_2.a("dateTakenUnknown", "TEXT", false, 0, null, 1));
                _columnsFavoritePhotos.put("ownerName", new d_2.a("ownerName", "TEXT", false, 0, null, 1));
                _columnsFavoritePhotos.put("views", new d_2.a("views", "TEXT", false, 0, null, 1));
                _columnsFavoritePhotos.put("urlSq", new d_2.a("urlSq", "TEXT", false, 0, null, 1));
                _columnsFavoritePhotos.put("heightSq", new d_2.a("heightSq", "INTEGER", false, 0, null, 1));
                _columnsFavoritePhotos.put("widthSq", new d_2.a("widthSq", "INTEGER", false, 0, null, 1));
                _columnsFavoritePhotos.put("urlT", new d_2.a("urlT", "TEXT", false, 0, null, 1));
                _columnsFavoritePhotos.put("heightT", new d_2.a("heightT", "TEXT", false, 0, null, 1));
                _columnsFavoritePhotos.put("widthT", new d_2.a("widthT", "TEXT", false, 0, null, 1));
                _columnsFavoritePhotos.put("urlS", new d_2.a("urlS", "TEXT", false, 0, null, 1));
                _columnsFavoritePhotos.put("heightS", new d_2.a("heightS", "TEXT", false, 0, null, 1));
                _columnsFavoritePhotos.put("widthS", new d_2.a("widthS", "TEXT", false, 0, null, 1));
                _columnsFavoritePhotos.put("urlQ", new d_2.a("urlQ", "TEXT", false, 0, null, 1));
                _columnsFavoritePhotos.put("heightQ", new d_2.a("heightQ", "TEXT", false, 0, null, 1));
                _columnsFavoritePhotos.put("widthQ", new d_2.a("widthQ", "TEXT", false, 0, null, 1));
                _columnsFavoritePhotos.put("urlM", new d_2.a("urlM", "TEXT", false, 0, null, 1));
                _columnsFavoritePhotos.put("heightM", new d_2.a("heightM", "TEXT", false, 0, null, 1));
                _columnsFavoritePhotos.put("widthM", new d_2.a("widthM", "TEXT", false, 0, null, 1));
                _columnsFavoritePhotos.put("urlN", new d_2.a("urlN", "TEXT", false, 0, null, 1));
                _columnsFavoritePhotos.put("heightN", new d_2.a("heightN", "TEXT", false, 0, null, 1));
                _columnsFavoritePhotos.put("widthN", new d_2.a("widthN", "TEXT", false, 0, null, 1));
                _columnsFavoritePhotos.put("urlZ", new d_2.a("urlZ", "TEXT", false, 0, null, 1));
                _columnsFavoritePhotos.put("heightZ", new d_2.a("heightZ", "TEXT", false, 0, null, 1));
                _columnsFavoritePhotos.put("widthZ", new d_2.a("widthZ", "TEXT", false, 0, null, 1));
                _columnsFavoritePhotos.put("urlC", new d_2.a("urlC", "TEXT", false, 0, null, 1));
                _columnsFavoritePhotos.put("heightC", new d_2.a("heightC", "TEXT", false, 0, null, 1));
                _columnsFavoritePhotos.put("widthC", new d_2.a("widthC", "TEXT", false, 0, null, 1));
                _columnsFavoritePhotos.put("urlL", new d_2.a("urlL", "TEXT", false, 0, null, 1));
                _columnsFavoritePhotos.put("heightL", new d_2.a("heightL", "TEXT", false, 0, null, 1));
                _columnsFavoritePhotos.put("widthL", new d_2.a("widthL", "TEXT", false, 0, null, 1));
                _columnsFavoritePhotos.put("urlO", new d_2.a("urlO", "TEXT", false, 0, null, 1));
                _columnsFavoritePhotos.put("heightO", new d_2.a("heightO", "TEXT", false, 0, null, 1));
                _columnsFavoritePhotos.put("widthO", new d_2.a("widthO", "TEXT", false, 0, null, 1));
                _columnsFavoritePhotos.put("width", new d_2.a("width", "TEXT", false, 0, null, 1));
                _columnsFavoritePhotos.put("height", new d_2.a("height", "TEXT", false, 0, null, 1));
                _columnsFavoritePhotos.put("color", new d_2.a("color", "TEXT", false, 0, null, 1));
                _columnsFavoritePhotos.put("description", new d_2.a("description", "TEXT", false, 0, null, 1));
                _columnsFavoritePhotos.put("alt_description", new d_2.a("alt_description", "TEXT", false, 0, null, 1));
                _columnsFavoritePhotos.put("urlsUS", new d_2.a("urlsUS", "TEXT", false, 0, null, 1));
                _columnsFavoritePhotos.put("links", new d_2.a("links", "TEXT", false, 0, null, 1));
                _columnsFavoritePhotos.put("likes", new d_2.a("likes", "INTEGER", false, 0, null, 1));
                _columnsFavoritePhotos.put("user", new d_2.a("user", "TEXT", false, 0, null, 1));
                final HashSet<d_2.b> _foreignKeysFavoritePhotos = new HashSet<d_2.b>(0);
                final HashSet<d_2.d_3> _indicesFavoritePhotos = new HashSet<d_2.d_3>(0);
                // Built and compared exactly as for Photos, but against the FavoritePhotos table
                // read from _db.
                final d_2 _infoFavoritePhotos = new d_2("FavoritePhotos", _columnsFavoritePhotos, _foreignKeysFavoritePhotos, _indicesFavoritePhotos);
                final d_2 _existingFavoritePhotos = d_2.a(_db, "FavoritePhotos");
                if (!_infoFavoritePhotos.equals(_existingFavoritePhotos)) {
                    return new RoomOpenHelper.ValidationResult(false, "FavoritePhotos(com.quavitec.flickrwallpaper.repositories.favorite.FavoritePhoto).\n"
                            + " Expected:\n" + _infoFavoritePhotos + "\n"
                            + " Found:\n" + _existingFavoritePhotos);
                }
                // Capacity 4 matches the four DownloadedImages columns. id and filePathUriString
                // pass true as the third argument, matching the two NOT NULL columns. Only id
                // passes 1 as the fourth, matching the primary key.
                final HashMap<String, d_2.a> _columnsDownloadedImages = new HashMap<String, d_2.a>(4);
                _columnsDownloadedImages.put("id", new d_2.a("id", "TEXT", true, 1, null, 1));
                _columnsDownloadedImages.put("filePathUriString", new d_2.a("filePathUriString", "TEXT", true, 0, null, 1));
                _columnsDownloadedImages.put("dateTaken", new d_2.a("dateTaken", "TEXT", false, 0, null, 1));
                _columnsDownloadedImages.put("size", new d_2.a("size", "TEXT", false, 0, null, 1));
                final HashSet<d_2.b> _foreignKeysDownloadedImages = new HashSet<d_2.b>(0);
                final HashSet<d_2.d_3> _indicesDownloadedImages = new HashSet<d_2.d_3>(0);
                // No foreign keys or indices are expected, just as with the two photo tables.
                final d_2 _infoDownloadedImages = new d_2("DownloadedImages", _columnsDownloadedImages, _foreignKeysDownloadedImages, _indicesDownloadedImages);
                final d_2 _existingDownloadedImages = d_2.a(_db, "DownloadedImages");
                if (!_infoDownloadedImages.equals(_existingDownloadedImages)) {
                    return new RoomOpenHelper.ValidationResult(false, "DownloadedImages(com.quavitec.flickrwallpaper.repositories.download.DownloadedImage).\n"
                            + " Expected:\n" + _infoDownloadedImages + "\n"
                            + " Found:\n" + _existingDownloadedImages);
                }
                // Both QuadeTixImages columns pass true as the third argument, matching their NOT
                // NULL clauses. id also passes INTEGER and 1, matching its INTEGER PRIMARY KEY
                // declaration.
                final HashMap<String, d_2.a> _columnsQuadeTixImages = new HashMap<String, d_2.a>(2);
                _columnsQuadeTixImages.put("id", new d_2.a("id", "INTEGER", true, 1, null, 1));
                _columnsQuadeTixImages.put("filePath", new d_2.a("filePath", "TEXT", true, 0, null, 1));
                final HashSet<d_2.b> _foreignKeysQuadeTixImages = new HashSet<d_2.b>(0);
                final HashSet<d_2.d_3> _indicesQuadeTixImages = new HashSet<d_2.d_3>(0);
                final d_2 _infoQuadeTixImages = new d_2("QuadeTixImages", _columnsQuadeTixImages, _foreignKeysQuadeTixImages, _indicesQuadeTixImages);
                // The last check. A failure here means the first three tables already matched.
                final d_2 _existingQuadeTixImages = d_2.a(_db, "QuadeTixImages");
                if (!_infoQuadeTixImages.equals(_existingQuadeTixImages)) {
                    return new RoomOpenHelper.ValidationResult(false, "QuadeTixImages(com.quavitec.flickrwallpaper.repositories.quadetix.QuadeTixImage).\n"
                            + " Expected:\n" + _infoQuadeTixImages + "\n"
                            + " Found:\n" + _existingQuadeTixImages);
                }
                // Reached only when all four comparisons succeed. A passing result carries no
                // message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "667eb463d9cc46c335f1ef700fc0852a", "eb06caf9653968f80b80a3020e2a8e35");
        // Context and name are copied out of configuration before the null check. name is not
        // checked and goes to the builder as it is.
        Context context = configuration.context;
        String name = configuration.name;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The callback built above is attached here, so the helper returned by the factory calls
        // it when the database is created, upgraded or opened.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(_openCallback).build();
        // The SQLite implementation behind the helper comes from the factory in configuration.
        // This method supplies only the name, context and callback.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    // Accessors used by the open-helper callback to reach the database state.
    public static SupportSQLiteDatabase setDatabase(AppDB_Impl appDB_Impl, SupportSQLiteDatabase _db) {
        appDB_Impl.mDatabase = _db;
        return _db;
    }

    /**
     * Both getCallbacks and getCallbacksForCreate return the same mCallbacks list, which may be null.
     */
    public static List<RoomDatabase.Callback> getCallbacks(AppDB_Impl appDB_Impl) {
        return appDB_Impl.mCallbacks;
    }

    /**
     * onCreate uses this accessor and dropAllTables uses getCallbacks. Both read the same field,
     * so a change to mCallbacks affects both paths.
     */
    public static List<RoomDatabase.Callback> getCallbacksForCreate(AppDB_Impl appDB_Impl) {
        return appDB_Impl.mCallbacks;
    }

    /**
     * Passes the same four table names created in createAllTables(). Keep this list in step when a table is
     * added, renamed or removed. The two empty maps mean no shadow tables and no view-to-table
     * mappings.
     */
    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // The tracker watches exactly these four names. A table added to createAllTables() but
        // left out here is not watched by this tracker.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Photos", "FavoritePhotos", "DownloadedImages", "QuadeTixImages");
    }

    /**
     * Empties the four app tables in one transaction.
     */
    @Override
    public void clearAllTables() {
        // assertNotMainThread throws when called on the main thread, so callers must run this off
        // it. The check comes before the writable database is opened.
        assertNotMainThread();
        final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        // The four deletes share one transaction. If any statement throws,
        // setTransactionSuccessful is skipped and endTransaction in the finally block rolls all of
        // them back, so either every table is emptied or none is.
        beginTransaction();
        try {
            // DELETE removes rows but keeps each table and its columns. room_master_table is not
            // touched, so its identity row survives.
            _db.execSQL("DELETE FROM `Photos`");
            _db.execSQL("DELETE FROM `FavoritePhotos`");
            _db.execSQL("DELETE FROM `DownloadedImages`");
            _db.execSQL("DELETE FROM `QuadeTixImages`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    /**
     * Double-checked lazy creation. Once the DAO exists, the unlocked read returns it with no
     * locking. Otherwise the method locks this database and checks again, so two threads racing on
     * first use still build only one DownloadedImageDaoImpl.
     */
    @Override
    public DownloadedImageDao getDownloadedImageDao() {
        if (downloadedImageDao != null) {
            return downloadedImageDao;
        } else {
            // The lock is this object, shared by all four getters, so first use of one DAO can
            // briefly wait on first use of another.
            synchronized (this) {
                if (downloadedImageDao == null) {
                    downloadedImageDao = new DownloadedImageDaoImpl(this);
                }
                // Returning inside the block hands back whichever instance exists, whether built
                // just now or by a thread that held the lock earlier.
                return downloadedImageDao;
            }
        }
    }

    /**
     * Lazily creates one QuadeTixDaoImpl per database instance, using the same double-checked
     * pattern as the other getters.
     */
    @Override
    public QuadeTixImageDao getQuadeTixImageDao() {
        if (quadeTixImageDao != null) {
            return quadeTixImageDao;
        } else {
            synchronized (this) {
                if (quadeTixImageDao == null) {
                    quadeTixImageDao = new QuadeTixDaoImpl(this);
                }
                return quadeTixImageDao;
            }
        }
    }

    /**
     * Same locking steps as getDownloadedImageDao(), caching a single FavoritePhotoDaoImpl built
     * with this database.
     */
    @Override
    public FavoritePhotoDao getFavoritePhotoDao() {
        if (favoritePhotoDao != null) {
            return favoritePhotoDao;
        } else {
            synchronized (this) {
                if (favoritePhotoDao == null) {
                    favoritePhotoDao = new FavoritePhotoDaoImpl(this);
                }
                return favoritePhotoDao;
            }
        }
    }

    /**
     * Same locking steps again, caching a single PhotoDaoImpl built with this database.
     */
    @Override
    public PhotoDao getPhotoDao() {
        if (photoDao != null) {
            return photoDao;
        } else {
            synchronized (this) {
                if (photoDao == null) {
                    photoDao = new PhotoDaoImpl(this);
                }
                return photoDao;
            }
        }
    }
}
