package i.a.a.a;

import android.content.Context;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import i.a.a.a.p.b.s;

/**
 * Stand-in: Fabric (io.fabric.sdk.android.Fabric). Starts kits once per application: a kit group's
 * children in turn, then the group; each kit's b() runs on one background thread.
 */
public final class f_2 {
    private static final Logger LOGGER = new Logger();
    private static final Map<Class<?>, l_2> kits = new ConcurrentHashMap<>();
    private static final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "Fabric Init");
        thread.setDaemon(true);
        return thread;
    });
    private static Context started;

    private f_2() {}

    /** getLogger */
    public static Logger a() {
        return LOGGER;
    }

    public static synchronized void with(Context context, l_2... list) {
        Context app = context.getApplicationContext();
        if (app == started) {
            return;
        }
        started = app;
        kits.clear();
        s ids = new s(app);
        for (l_2 kit : list) {
            if (kit instanceof m_2) {
                for (l_2 child : ((m_2) kit).getKits()) {
                    start(child, app, ids);
                }
            }
            start(kit, app, ids);
        }
    }

    private static void start(l_2 kit, Context app, s ids) {
        kit.context = app;
        kit.idManager = ids;
        kits.put(kit.getClass(), kit);
        if (kit.onPreExecute()) {
            executor.submit(kit::b);
        }
    }

    /** The started kit of that class, or null. */
    public static <T extends l_2> T getKit(Class<T> type) {
        return type.cast(kits.get(type));
    }

    /** Fabric's Logger: isLoggable(tag, level). */
    public static final class Logger {
        public boolean a(String tag, int level) {
            return Log.isLoggable(tag, level);
        }
    }
}
