package i.a.a.a.p.b;

import android.content.Context;

/** Stand-in: Fabric's CommonUtils. j(context) = resolveBuildId: the build id string resource, or null. */
public final class j_2 {
    private j_2() {}

    public static String j(Context context) {
        int id = context.getResources().getIdentifier("io.fabric.android.build_id", "string", context.getPackageName());
        if (id == 0) {
            id = context.getResources().getIdentifier("com.crashlytics.android.build_id", "string", context.getPackageName());
        }
        return id == 0 ? null : context.getString(id);
    }
}
