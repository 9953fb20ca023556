package mediastub;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.net.URLConnection;

/**
 * Stand-in for the platform's media store (MediaProvider, authority "media"), which Robolectric
 * does not provide: the images of external storage, indexed from the files on disk when a scan
 * asks for a path ("scan_file", the call MediaScannerConnection.scanFile makes), queried and
 * deleted with SQL selections over the columns of MediaStore.Images.Media.
 */
public final class MediaStoreStandIn extends ContentProvider {
    /** The table of the stand-in registered last; a new registration (a new start) closes it. */
    private static SQLiteDatabase latest;
    private SQLiteDatabase images;

    @Override
    public boolean onCreate() {
        if (latest != null) {
            latest.close();
        }
        images = latest = SQLiteDatabase.create(null);
        images.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT UNIQUE, _display_name TEXT,"
                + " bucket_display_name TEXT, mime_type TEXT, _size INTEGER, datetaken INTEGER, date_added INTEGER)");
        return true;
    }

    /** A scan of a file or a folder: drops the entries whose files are gone, adds the new images. */
    @Override
    public Bundle call(String method, String path, Bundle extras) {
        if (!"scan_file".equals(method)) {
            return super.call(method, path, extras);
        }
        try (Cursor known = images.query("images", new String[]{"_data"}, "_data = ? OR _data LIKE ?",
                new String[]{path, path + "/%"}, null, null, null)) {
            while (known.moveToNext()) {
                if (!new File(known.getString(0)).exists()) {
                    images.delete("images", "_data = ?", new String[]{known.getString(0)});
                }
            }
        }
        File scanned = new File(path);
        File[] files = scanned.isDirectory() ? scanned.listFiles() : new File[]{scanned};
        Bundle result = new Bundle();
        for (File file : files == null ? new File[0] : files) {
            String type = URLConnection.guessContentTypeFromName(file.getName());
            if (file.isFile() && type != null && type.startsWith("image/")) {
                ContentValues values = new ContentValues();
                values.put("_data", file.getPath());
                values.put("_display_name", file.getName());
                values.put("bucket_display_name", file.getParentFile().getName());
                values.put("mime_type", type);
                values.put("_size", file.length());
                values.put("datetaken", file.lastModified());
                values.put("date_added", file.lastModified() / 1000);
                images.insertWithOnConflict("images", null, values, SQLiteDatabase.CONFLICT_IGNORE);
            }
        }
        // A scanned file answers with its entry's content URI, as the platform's scan does
        try (Cursor row = images.query("images", new String[]{"_id"}, "_data = ?", new String[]{path}, null, null, null)) {
            if (row.moveToFirst()) {
                result.putParcelable(Intent.EXTRA_STREAM, ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.getLong(0)));
            }
        }
        return result;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return images.query("images", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return images.delete("images", selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("images enter the stand-in through scans");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("images enter the stand-in through scans");
    }
}
