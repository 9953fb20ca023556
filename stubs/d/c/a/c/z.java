package d.c.a.c;

import android.app.Activity;

import java.util.Collections;
import java.util.Map;

/** Stand-in: Answers' SessionEvent, with its Builder (b) and Type (c). */
public class z {
    public final a0 metadata;
    public final long timestamp;
    public final c type;
    public final Map<String, String> details;

    z(a0 metadata, long timestamp, c type, Map<String, String> details) {
        this.metadata = metadata;
        this.timestamp = timestamp;
        this.type = type;
        this.details = details;
    }

    /** lifecycleEventBuilder: the event names the activity. */
    public static b lifecycle(c type, Activity activity) {
        return new b(type, Collections.singletonMap("activity", activity.getClass().getName()));
    }

    /** Builder: the event is built, with the metadata, when it is processed. */
    public static class b {
        final c type;
        final Map<String, String> details;
        final long timestamp = System.currentTimeMillis();

        b(c type, Map<String, String> details) {
            this.type = type;
            this.details = details;
        }

        public z build(a0 metadata) {
            return new z(metadata, timestamp, type, details);
        }
    }

    /** Type */
    public enum c { START, RESUME, PAUSE, STOP }
}
