package d.c.a.c;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.concurrent.Executors;

import i.a.a.a.l_2;

/**
 * Stand-in: Answers (com.crashlytics.android.answers.Answers), the usage-analytics kit. Its session
 * analytics manager (x) records the activities' lifecycle while data collection is enabled.
 */
public class b extends l_2 {
    private x manager;

    @Override
    protected boolean onPreExecute() {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException ex) {
            Log.e("Answers", "Answers could not be initialized", ex);
            return false;
        }
        manager = new x(context,
                new c0(context, idManager, Integer.toString(info.versionCode), info.versionName),
                new d_2(context, new i.a.a.a.p.f.b(context, c())),
                Executors.newSingleThreadScheduledExecutor(r -> {
                    Thread thread = new Thread(r, "Answers Events Handler");
                    thread.setDaemon(true);
                    return thread;
                }));
        manager.enable();
        return true;
    }

    @Override
    public Object b() {
        if (!i.a.a.a.p.b.l_2.a(context).c) {
            manager.disable();
            return false;
        }
        return true;
    }

    @Override
    public String c() {
        return "com.crashlytics.sdk.android:answers";
    }

    @Override
    public String e() {
        return "1.4.7.32";
    }
}
