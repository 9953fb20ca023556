package d.c.a.c;

import android.app.Application;

import java.util.concurrent.Executors;

import i.a.a.a.l_2;

/**
 * Stand-in: the analytics kit, first of d.c.a.a's kits. Started, it gives the app's activity
 * lifecycle to its manager x through the callbacks e.
 */
public class b extends l_2 {
    @Override
    public Object b() {
        x manager = new x(Executors.newSingleThreadScheduledExecutor(r -> {
            Thread thread = new Thread(r);
            thread.setDaemon(true);
            return thread;
        }));
        manager.background.b.add(manager);
        ((Application) context).registerActivityLifecycleCallbacks(new e(manager, manager.background));
        return null;
    }
}
