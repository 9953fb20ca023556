package app.settings.ui;

import android.widget.CompoundButton;

import app.core.Preferences;

/**
 * Stores one condition of the dynamic wall's work (0 battery not low, 1 charging, 2 device idle)
 * and restarts a running wall so the new constraints apply.
 */
public final class QuadeTixConditionListener implements CompoundButton.OnCheckedChangeListener {

    private static final String[] KEYS = {"requiresBatteryNotLow", "requiresCharging", "requiresDeviceIdle"};

    public final int which;

    public final SettingsFragment fragment;

    public final Preferences prefs;

    public QuadeTixConditionListener(int which, SettingsFragment fragment, Preferences prefs) {
        this.which = which;
        this.fragment = fragment;
        this.prefs = prefs;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        prefs.setBoolean(KEYS[which], isChecked);
        SettingsFragment.restartWallpaperWork(fragment);
    }
}
