package app.settings.ui;

import androidx.work.WorkInfo;

import androidx.lifecycle.Observer;

import java.util.List;

public final class WorkInfoObserver<T> implements Observer {

    public final SettingsFragment fragment;


    public WorkInfoObserver(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        if (obj == null) {
            return;
        }

        // needsRestart is true while any item is active, in whatever order the items come.
        boolean active = false;
        for (WorkInfo workInfo : (List<WorkInfo>) obj) {
            SettingsFragment settingsFragment = this.fragment;
            WorkInfo.State state = workInfo.getState();
            // the work counts as active while it is queued or running
            active = active || state == WorkInfo.State.RUNNING || state == WorkInfo.State.ENQUEUED;
            settingsFragment.setNeedsRestart(active);
        }
    }
}
