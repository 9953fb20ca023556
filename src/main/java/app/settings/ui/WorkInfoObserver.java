package app.settings.ui;

import h.a0.o;
import h.p.s;

import java.util.List;

public final class WorkInfoObserver<T> implements s {

    public final SettingsFragment fragment;


    public WorkInfoObserver(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object obj) {
        if (obj == null) {
            return;
        }

        // Each item overwrites workRunning, so with several items only the last one's state
        // decides the flag.
        for (o workInfo : (List<o>) obj) {
            SettingsFragment settingsFragment = this.fragment;
            o.a state = workInfo.b;
            // the work counts as active while it is queued or running
            settingsFragment.workRunning = state == o.a.RUNNING || state == o.a.ENQUEUED;
        }
    }
}
