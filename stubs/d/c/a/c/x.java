package d.c.a.c;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Stand-in: Answers' SessionAnalyticsManager with its events handler. Lifecycle events go, in order
 * on the one executor thread, to the strategy y: the disabled k_2 until enable() puts in the
 * recording strategy, and again after disable().
 */
public class x {
    private final Context context;
    private final c0 metadata;
    private final d_2 files;
    private final ScheduledExecutorService executor;
    public final j_2 background;
    private volatile y strategy = new k_2();

    public x(Context context, c0 metadata, d_2 files, ScheduledExecutorService executor) {
        this.context = context;
        this.metadata = metadata;
        this.files = files;
        this.executor = executor;
        this.background = new j_2(executor);
    }

    /** Registers the lifecycle callbacks (e) and, on the executor thread, opens the event files. */
    public void enable() {
        background.b.add(this);
        Context app = context.getApplicationContext();
        if (app instanceof Application) {
            ((Application) app).registerActivityLifecycleCallbacks(new e(this, background));
        }
        executor.submit(() -> {
            try {
                strategy = new Recording(files.a(), h_2.a(context));
            } catch (IOException ex) {
                Log.e("Answers", "Cannot open the session analytics files", ex);
            }
        });
    }

    /** Drops the recorded events and records no more. */
    public void disable() {
        executor.submit(() -> {
            strategy.c();
            strategy = new k_2();
        });
    }

    /** onLifecycle */
    public void a(Activity activity, z.c type) {
        z.b event = z.lifecycle(type, activity);
        executor.submit(() -> strategy.a(event));
    }

    /** onBackground: the app has stayed in the background; roll the events over and send them. */
    public void c() {
        executor.submit(() -> {
            strategy.b();
            strategy.a();
        });
    }

    /**
     * The enabled strategy: each event, built with c0's metadata, goes to the event files (v) and, when
     * AppMeasurement is present, to it (h_2); files are sent through the retrying sender (g_2).
     */
    private final class Recording implements y {
        private final v events;
        private final h_2 appMeasurement;
        private final g_2 sender = new g_2(new w(), new t(new i.a.a.a.p.c.o.d_2(
                retries -> 1000L << Math.min(retries, 8), new i.a.a.a.p.c.o.d_2.RetryPolicy() {})));

        Recording(v events, h_2 appMeasurement) {
            this.events = events;
            this.appMeasurement = appMeasurement;
        }

        @Override
        public void a(z.b builder) {
            z event = builder.build(metadata.a());
            try {
                events.writeEvent(event);
            } catch (IOException ex) {
                Log.e("Answers", "Cannot record " + event.type, ex);
            }
            if (appMeasurement != null) {
                Bundle params = new Bundle();
                for (Map.Entry<String, String> detail : event.details.entrySet()) {
                    params.putString(detail.getKey(), detail.getValue());
                }
                appMeasurement.a("clx", event.type.name().toLowerCase(Locale.US), params);
            }
        }

        @Override
        public void a() {
            List<File> batch = events.filesToSend();
            if (!batch.isEmpty() && sender.a(batch)) {
                events.deleteSentFiles(batch);
            }
        }

        @Override
        public void a(i.a.a.a.p.g.b settings, String protocolAndHostOverride) {
            // no settings service: nothing to apply
        }

        @Override
        public boolean b() {
            return events.rollFileOver();
        }

        @Override
        public void c() {
            events.deleteAll();
        }

        @Override
        public void d() {
            // no time-based roll-over to cancel
        }
    }
}
