package com.crashlytics.android;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import i.a.a.a.f_2;

/**
 * Stand-in: Crashlytics' CrashlyticsInitProvider. Created at app start; when the enabled check
 * (d.c.a.b) allows collection, it starts the Crashlytics kit group (d.c.a.a) through Fabric.
 */
public class CrashlyticsInitProvider extends ContentProvider {
    private static final String TAG = "CrashlyticsInitProvider";

    /** EnabledCheckStrategy: a(context) = isCrashlyticsEnabled. */
    public interface a {
        boolean a(Context context);
    }

    @Override
    public boolean onCreate() {
        Context context = getContext();
        if (new d.c.a.b().a(context)) {
            f_2.with(context, new d.c.a.a());
            Log.i(TAG, "CrashlyticsInitProvider initialization successful");
        } else {
            Log.i(TAG, "CrashlyticsInitProvider skipping initialization");
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
