package i.a.a.a.p.b;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.Collections;
import java.util.Map;
import java.util.UUID;

/** Stand-in: Fabric's IdManager, the app and device identifiers that session events carry. */
public class s {
    /** DeviceIdentifierType */
    public enum a { FONT_TOKEN }

    /** collectHardwareIds */
    public final boolean c = true;
    public final FirebaseInfo l = new FirebaseInfo();
    /** the application context */
    public final Context e;
    /** appIdentifier */
    public final String f;

    public s(Context context) {
        this.e = context.getApplicationContext();
        this.f = this.e.getPackageName();
    }

    /** getDeviceIdentifiers: no kit here provides one (such as a font token). */
    public Map<a, String> c() {
        return Collections.emptyMap();
    }

    /** getAdvertisingInfo: null, as there is no advertising-ID provider (Play services) on this host. */
    public b a() {
        return null;
    }

    /** getAppInstallIdentifier: made once, then kept in preferences. */
    public synchronized String b() {
        SharedPreferences prefs = e.getSharedPreferences("com.crashlytics.prefs", Context.MODE_PRIVATE);
        String id = prefs.getString("crashlytics.installation.id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("crashlytics.installation.id", id).apply();
        }
        return id;
    }

    /** getOsDisplayVersionString */
    public String g() {
        return Build.VERSION.RELEASE.replace("/", "");
    }

    /** getOsBuildVersionString */
    public String f() {
        return Build.VERSION.INCREMENTAL.replace("/", "");
    }

    /** getModelName */
    public String e() {
        return Build.MANUFACTURER.replace("/", "") + "/" + Build.MODEL.replace("/", "");
    }

    /** Fabric's FirebaseInfo: a(context) = isFirebaseCrashlyticsEnabled, i.e. the app has a google_app_id. */
    public static final class FirebaseInfo {
        public boolean a(Context context) {
            return context.getResources().getIdentifier("google_app_id", "string", context.getPackageName()) != 0;
        }
    }
}
