package d.c.a.c;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in: the state the lifecycle callbacks (e) and the background check (i_2) share: a the
 * executor the check is scheduled on, b the managers told of the background, c whether a pause arms a
 * check, d the armed check, e whether one is armed.
 */
public class j_2 {
    public final ScheduledExecutorService a;
    public final List<x> b = new CopyOnWriteArrayList<>();
    public volatile boolean c = true;
    public final AtomicReference<ScheduledFuture<?>> d = new AtomicReference<>();
    public volatile boolean e;

    public j_2(ScheduledExecutorService executor) {
        this.a = executor;
    }
}
