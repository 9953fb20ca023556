package d.c.a.d;

import i.a.a.a.l_2;

/** Stand-in: Crashlytics' Beta kit (com.crashlytics.android.beta.Beta); no update service, so it does nothing. */
public class a extends l_2 {
    @Override
    public Object b() {
        return null;
    }

    @Override
    public String c() {
        return "com.crashlytics.sdk.android:beta";
    }

    @Override
    public String e() {
        return "1.2.10.27";
    }
}
