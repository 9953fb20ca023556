package i.a.a.a;

import android.content.Context;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in: starts kits once per application (the provider hands it d.c.a.a): a kit group's kits in
 * turn, then the group, each given the application and its b() run. a() is the log check e uses.
 */
public final class f_2 {
    private static final Logger LOGGER = new Logger();
    private static final Map<Class<?>, l_2> kits = new ConcurrentHashMap<>();
    private static Context started;

    private f_2() {}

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
        for (l_2 kit : list) {
            if (kit instanceof m_2) {
                for (l_2 child : ((m_2) kit).getKits()) {
                    start(child, app);
                }
            }
            start(kit, app);
        }
    }

    private static void start(l_2 kit, Context app) {
        kit.context = app;
        kits.put(kit.getClass(), kit);
        kit.b();
    }

    /** The started kit of that class, or null. */
    public static <T extends l_2> T getKit(Class<T> type) {
        return type.cast(kits.get(type));
    }

    /** a(tag, level): whether the Android log takes that level for the tag. */
    public static final class Logger {
        public boolean a(String tag, int level) {
            return Log.isLoggable(tag, level);
        }
    }
}
