/*
 * Keeps one Room database file for the whole process and hands out its four DAO accessors. Callers
 * go through companion.getInstance(context), which builds the database on first use with a
 * double-checked lock, registers the 2→3 and 3→4 migrations and stores the result in the volatile
 * INSTANCE field. The two Migration objects run as upgrade steps. The 2→3 step adds the
 * QuadeTixImages table. The 3→4 step rebuilds Photos and FavoritePhotos with nine extra columns by
 * copying their rows into a temporary table, dropping the old table and renaming the copy.
 */
package com.quavitec.flickrwallpaper.repositories;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import h.t.h_2;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.favorite.dao.FavoritePhotoDao;
import app.photos.PhotoDao;
import app.repositories.download.DownloadedImageDao;
import app.repositories.quadetix.QuadeTixImageDao;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class AppDB extends h_2 {

    /**
     * The single entry point for obtaining the database. Its constructor takes an unused marker
     * argument.
     */
    public static final Companion companion = new Companion(null);

    /**
     * The file name that the builder opens or creates in the app's database directory.
     */
    private static final String DB_NAME = "ultimate_wallpaper.db";

    /**
     * Volatile, so a thread that reads it without the lock sees a fully built instance once
     * another thread has published it.
     */
    public static volatile AppDB INSTANCE;

    public abstract PhotoDao getPhotoDao();

    public abstract FavoritePhotoDao getFavoritePhotoDao();

    public abstract QuadeTixImageDao getQuadeTixImageDao();

    public abstract DownloadedImageDao getDownloadedImageDao();

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {}

        public final AppDB getInstance(Context context) {
            if(context == null) {
                // A null context fails this Kotlin null check, which throws. The throw null after
                // it only closes the branch.
                Intrinsics.checkNotNullParameter(context, "context");
                throw null;
            }
            // The first read happens without the lock, so once the database exists, later calls
            // return at once and never synchronize.
            AppDB instance = INSTANCE;
            if(instance == null) {
                synchronized(this) {
                    // Another thread may have built it while this one waited for the lock.
                    instance = INSTANCE;
                    if (instance != null) return instance;
                    // The application context is used so that the long-lived singleton holds no
                    // reference to a shorter-lived context such as an activity.
                    RoomDatabase.Builder databaseBuilder = Room.databaseBuilder(context.getApplicationContext(), AppDB.class, AppDB.DB_NAME);
                    // Room chains the registered steps: a file at version 2 runs 2→3 and then 3→4,
                    // and a file at version 3 runs only 3→4.
                    databaseBuilder.addMigrations(AppDB.MIGRATION_2_3);
                    databaseBuilder.addMigrations(AppDB.MIGRATION_3_4);
                    // Clears the migration requirement and allows destructive migration on downgrade
                    databaseBuilder.fallbackToDestructiveMigration();
                    RoomDatabase build = databaseBuilder.build();
                    AppDB.INSTANCE = (AppDB) build;
                    instance = (AppDB) build;
                }

                // Asserts the result is non-null; the message is only the text shown if the
                // assertion fails.
                Intrinsics.checkExpressionValueIsNotNull(instance, "synchronized(this) {\n   \u2026          }\n            }");
            }
            return instance;
        }

    }

    /**
     * Upgrade step from schema 2 to 3: adds a table of stored file paths keyed by an
     * auto-increment id.
     */
    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            if(supportSQLiteDatabase != null) {
                // IF NOT EXISTS lets the step succeed even when the table is already present.
                String sqLiteQuery = "CREATE TABLE IF NOT EXISTS `QuadeTixImages` (" +
                        "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`filePath` TEXT NOT NULL" +
                        ")";
                supportSQLiteDatabase.execSQL(sqLiteQuery);
                return;
            }

            // Reached only for a null database; the check throws, so no SQL runs.
            Intrinsics.checkNotNullParameter(supportSQLiteDatabase, "database");
            throw null;
        }
    };

    /**
     * Upgrade step from schema 3 to 4: rebuilds both photo tables with the same new column set and
     * keeps their existing rows.
     */
    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // A null database is rejected before any table is touched.
            if(database == null) {
                Intrinsics.checkNotNullParameter(database, "database");
                throw null;
            }

            SupportSQLiteDatabase db = database;

            // The new layout has every old column plus nine more (width, height, color,
            // description, alt_description, urlsUS, links, likes and user). id becomes a non-null
            // primary key.
            db.execSQL("CREATE TABLE IF NOT EXISTS `tempNewTable` (`id` TEXT NOT NULL, `owner` TEXT, `secret` TEXT, `server` TEXT, " +
                    "`farm` INTEGER, `title` TEXT, `isPublic` INTEGER, `isFriend` INTEGER, `isFamily` INTEGER, `dateUpload` TEXT, `dateTaken` TEXT, " +
                    "`dateTakenGranularity` TEXT, `dateTakenUnknown` TEXT, `ownerName` TEXT, `views` TEXT, `urlSq` TEXT, `heightSq` INTEGER, " +
                    "`widthSq` INTEGER, `urlT` TEXT, `heightT` TEXT, `widthT` TEXT, `urlS` TEXT, `heightS` TEXT, `widthS` TEXT, " +
                    "`urlQ` TEXT, `heightQ` TEXT, `widthQ` TEXT, `urlM` TEXT, `heightM` TEXT, `widthM` TEXT, `urlN` TEXT, " +
                    "`heightN` TEXT, `widthN` TEXT, `urlZ` TEXT, `heightZ` TEXT, `widthZ` TEXT, `urlC` TEXT, `heightC` TEXT, " +
                    "`widthC` TEXT, `urlL` TEXT, `heightL` TEXT, `widthL` TEXT, `urlO` TEXT, `heightO` TEXT, `widthO` TEXT, " +
                    "`width` TEXT, `height` TEXT, `color` TEXT, `description` TEXT, `alt_description` TEXT, `urlsUS` TEXT, " +
                    "`links` TEXT, `likes` INTEGER, `user` TEXT, PRIMARY KEY(`id`))");

            // Only the old columns are listed, so each copied row gets NULL in the nine new
            // columns. Copying into the temporary table preserves the rows before the original is
            // dropped.
            db.execSQL("INSERT INTO tempNewTable (`id`, `owner`, `secret`, `server`, " +
                    "`farm`, `title`, `isPublic`, `isFriend`, `isFamily`, `dateUpload`, `dateTaken`, " +
                    "`dateTakenGranularity`, `dateTakenUnknown`, `ownerName`, `views`, `urlSq`, `heightSq`, " +
                    "`widthSq`, `urlT`, `heightT`, `widthT`, `urlS`, `heightS`, `widthS`, " +
                    "`urlQ`, `heightQ`, `widthQ`, `urlM`, `heightM`, `widthM`, `urlN`, " +
                    "`heightN`, `widthN`, `urlZ`, `heightZ`, `widthZ`, `urlC`, `heightC`, " +
                    "`widthC`, `urlL`, `heightL`, `widthL`, `urlO`, `heightO`, `widthO`) " +
                    "SELECT `id`, `owner`, `secret`, `server`, " +
                    "`farm`, `title`, `isPublic`, `isFriend`, `isFamily`, `dateUpload`, `dateTaken`, " +
                    "`dateTakenGranularity`, `dateTakenUnknown`, `ownerName`, `views`, `urlSq`, `heightSq`, " +
                    "`widthSq`, `urlT`, `heightT`, `widthT`, `urlS`, `heightS`, `widthS`, " +
                    "`urlQ`, `heightQ`, `widthQ`, `urlM`, `heightM`, `widthM`, `urlN`, " +
                    "`heightN`, `widthN`, `urlZ`, `heightZ`, `widthZ`, `urlC`, `heightC`, " +
                    "`widthC`, `urlL`, `heightL`, `widthL`, `urlO`, `heightO`, `widthO` " +
                    "FROM Photos");

            // The drop must come before the rename, because the rename to Photos cannot succeed
            // while a table of that name still exists.
            db.execSQL("DROP TABLE Photos");
            db.execSQL("ALTER TABLE tempNewTable RENAME TO Photos");

            // The name tempNewTable is free again because the previous copy was renamed to Photos,
            // so this creates a new empty table.
            db.execSQL("CREATE TABLE IF NOT EXISTS `tempNewTable` (`id` TEXT NOT NULL, `owner` TEXT, `secret` TEXT, `server` TEXT, " +
                    "`farm` INTEGER, `title` TEXT, `isPublic` INTEGER, `isFriend` INTEGER, `isFamily` INTEGER, `dateUpload` TEXT, `dateTaken` TEXT, " +
                    "`dateTakenGranularity` TEXT, `dateTakenUnknown` TEXT, `ownerName` TEXT, `views` TEXT, `urlSq` TEXT, `heightSq` INTEGER, " +
                    "`widthSq` INTEGER, `urlT` TEXT, `heightT` TEXT, `widthT` TEXT, `urlS` TEXT, `heightS` TEXT, `widthS` TEXT, " +
                    "`urlQ` TEXT, `heightQ` TEXT, `widthQ` TEXT, `urlM` TEXT, `heightM` TEXT, `widthM` TEXT, `urlN` TEXT, " +
                    "`heightN` TEXT, `widthN` TEXT, `urlZ` TEXT, `heightZ` TEXT, `widthZ` TEXT, `urlC` TEXT, `heightC` TEXT, " +
                    "`widthC` TEXT, `urlL` TEXT, `heightL` TEXT, `widthL` TEXT, `urlO` TEXT, `heightO` TEXT, `widthO` TEXT, " +
                    "`width` TEXT, `height` TEXT, `color` TEXT, `description` TEXT, `alt_description` TEXT, `urlsUS` TEXT, " +
                    "`links` TEXT, `likes` INTEGER, `user` TEXT, PRIMARY KEY(`id`))");

            // Copies the favorite rows the same way; the nine new columns are again left NULL.
            db.execSQL("INSERT INTO tempNewTable (`id`, `owner`, `secret`, `server`, " +
                    "`farm`, `title`, `isPublic`, `isFriend`, `isFamily`, `dateUpload`, `dateTaken`, " +
                    "`dateTakenGranularity`, `dateTakenUnknown`, `ownerName`, `views`, `urlSq`, `heightSq`, " +
                    "`widthSq`, `urlT`, `heightT`, `widthT`, `urlS`, `heightS`, `widthS`, " +
                    "`urlQ`, `heightQ`, `widthQ`, `urlM`, `heightM`, `widthM`, `urlN`, " +
                    "`heightN`, `widthN`, `urlZ`, `heightZ`, `widthZ`, `urlC`, `heightC`, " +
                    "`widthC`, `urlL`, `heightL`, `widthL`, `urlO`, `heightO`, `widthO`) " +
                    "SELECT `id`, `owner`, `secret`, `server`, " +
                    "`farm`, `title`, `isPublic`, `isFriend`, `isFamily`, `dateUpload`, `dateTaken`, " +
                    "`dateTakenGranularity`, `dateTakenUnknown`, `ownerName`, `views`, `urlSq`, `heightSq`, " +
                    "`widthSq`, `urlT`, `heightT`, `widthT`, `urlS`, `heightS`, `widthS`, " +
                    "`urlQ`, `heightQ`, `widthQ`, `urlM`, `heightM`, `widthM`, `urlN`, " +
                    "`heightN`, `widthN`, `urlZ`, `heightZ`, `widthZ`, `urlC`, `heightC`, " +
                    "`widthC`, `urlL`, `heightL`, `widthL`, `urlO`, `heightO`, `widthO` " +
                    "FROM FavoritePhotos");

            // The same drop-then-rename order as for Photos leaves FavoritePhotos with the new
            // layout and its old rows.
            db.execSQL("DROP TABLE FavoritePhotos");
            db.execSQL("ALTER TABLE tempNewTable RENAME TO FavoritePhotos");
        }

    };
}
