package com.crashlytics.android;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import i.a.a.a.f_2;

/**
 * Stand-in: the provider the manifest declares, created at app start; it starts the kit group d.c.a.a
 * when the check d.c.a.b (an implementation of a) allows collection.
 */
public class CrashlyticsInitProvider extends ContentProvider {
    /** The collection check: a(context) is true when the kits may start. */
    public interface a {
        boolean a(android.content.Context context);
    }

    @Override
    public boolean onCreate() {
        if (new d.c.a.b().a(getContext())) {
            f_2.with(getContext(), new d.c.a.a());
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
