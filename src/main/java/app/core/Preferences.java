/*
 * Process-wide wrapper around one private SharedPreferences file named BasePreferences, reached
 * through the static instance or Companion.getInstance. init must run before any getter or setter,
 * or they throw a NullPointerException via Intrinsics.throwNpe, whereas setDefaults does nothing
 * when init has not run. Each setter writes one key and saves it asynchronously with apply, and
 * setDefaults writes a fixed set of starting values in one batch.
 */
package app.core;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.quavitec.flickrwallpaper.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Preferences {

    /**
     * Null until init runs; the field is public, so any code can replace it.
     */
    public SharedPreferences prefs;

    public final boolean getBoolean(String key, boolean defaultValue) {
        if (key == null) {
            Intrinsics.checkNotNullParameter(key, "key");
            throw null;
        }
        if (prefs == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Returns defaultValue when the key is absent; if the key holds a value of another type,
        // SharedPreferences throws ClassCastException.
        return prefs.getBoolean(key, defaultValue);
    }

    public final void setBoolean(String key, boolean value) {
        if (key == null) {
            Intrinsics.checkNotNullParameter(key, "key");
            throw null;
        }
        if (prefs == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after the call sees the new value.
        prefs.edit().putBoolean(key, value).apply();
    }

    public final int getInt(String key, int defaultValue) {
        if (key == null) {
            Intrinsics.checkNotNullParameter(key, "key");
            throw null;
        }
        if (prefs == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        return prefs.getInt(key, defaultValue);
    }

    public final void setInt(String key, int value) {
        if (key == null) {
            Intrinsics.checkNotNullParameter(key, "key");
            throw null;
        }
        if (prefs == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        prefs.edit().putInt(key, value).apply();
    }

    public final String getString(String key, String defaultValue) {
        if (key == null) {
            Intrinsics.checkNotNullParameter(key, "key");
            throw null;
        }
        // Unlike the plain SharedPreferences call, a null default is rejected here, so callers
        // cannot pass null to detect a missing key.
        if (defaultValue == null) {
            Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
            throw null;
        }
        if (prefs == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        return prefs.getString(key, defaultValue);
    }

    public final void setString(String key, String value) {
        if (key == null) {
            Intrinsics.checkNotNullParameter(key, "key");
            throw null;
        }
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "value");
            throw null;
        }
        if (prefs == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        prefs.edit().putString(key, value).apply();
    }

    public final void init(Application application) {
        if (application == null) {
            Intrinsics.checkNotNullParameter(application, "application");
            throw null;
        }
        // MODE_PRIVATE restricts the file to this app; calling init again with the same name
        // yields the same stored values.
        prefs = application.getSharedPreferences("BasePreferences", Context.MODE_PRIVATE);
    }

    /**
     * Overwrites each listed key whether or not it already has a value, so calling this again
     * resets any user changes.
     */
    public final void setDefaults(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        // One editor batches all fifteen values into a single apply; if prefs is still null, every
        // step is skipped silently.
        SharedPreferences.Editor editor = prefs != null ? prefs.edit() : null;
        if (editor != null) {
            editor.putBoolean("full_image_in_high_resolution", true);
        }
        if (editor != null) {
            editor.putBoolean("thumb_image_in_high_resolution", true);
        }
        if (editor != null) {
            editor.putBoolean("is_auto_hide_system_bars", true);
        }
        if (editor != null) {
            editor.putInt("no_of_images_in_row", 2);
        }
        if (editor != null) {
            // The launcher menu default is the localized menu_groups string, which is why a
            // Context is needed.
            editor.putString("launcher_menu", context.getString(R.string.menu_groups));
        }
        if (editor != null) {
            editor.putBoolean("set_wallpaper_via_other_app", false);
        }
        if (editor != null) {
            editor.putBoolean("skip_app_startup_animation", false);
        }
        if (editor != null) {
            editor.putBoolean("hideUltimatePhotos", false);
        }
        if (editor != null) {
            // Both dynamic wall interval values are stored as strings, here "0" and "15", so
            // readers must use getString, not getInt.
            editor.putString("dynamic_wall_hours", "0");
        }
        if (editor != null) {
            editor.putString("dynamic_wall_minutes", "15");
        }
        if (editor != null) {
            editor.putBoolean("set_dynamic_wall_lock", true);
        }
        if (editor != null) {
            editor.putBoolean("set_dynamic_wall_home", true);
        }
        if (editor != null) {
            editor.putBoolean("requiresBatteryNotLow", true);
        }
        if (editor != null) {
            editor.putBoolean("requiresCharging", false);
        }
        if (editor != null) {
            editor.putBoolean("requiresDeviceIdle", false);
        }
        if (editor != null) {
            editor.apply();
        }
    }

    public Preferences(){}

    /**
     * Created eagerly and not final; getInstance returns whatever this field holds at the time of
     * the call.
     */
    public static Preferences instance = new Preferences();

    public static final Companion companion = new Companion(null);

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {}

        public final Preferences getInstance() {
            return Preferences.instance;
        }
    }
}
