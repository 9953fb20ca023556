package app.settings.ui;

import androidx.work.WorkInfo;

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

        // Each item overwrites needsRestart, so with several items only the last one's state
        // decides the flag.
        for (WorkInfo workInfo : (List<WorkInfo>) obj) {
            SettingsFragment settingsFragment = this.fragment;
            WorkInfo.State state = workInfo.getState();
            // the work counts as active while it is queued or running
            settingsFragment.setNeedsRestart(state == WorkInfo.State.RUNNING || state == WorkInfo.State.ENQUEUED);
        }
    }
}
