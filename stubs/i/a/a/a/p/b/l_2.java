package i.a.a.a.p.b;

import android.content.Context;

/**
 * Stand-in: Fabric's DataCollectionArbiter. Field c: whether crash and usage data may be collected;
 * yes unless the firebase_crashlytics_collection_enabled preference says no.
 */
public class l_2 {
    public final boolean c;

    private l_2(boolean enabled) {
        this.c = enabled;
    }

    public static l_2 a(Context context) {
        return new l_2(context.getSharedPreferences("com.google.firebase.crashlytics.prefs", Context.MODE_PRIVATE)
                .getBoolean("firebase_crashlytics_collection_enabled", true));
    }
}
