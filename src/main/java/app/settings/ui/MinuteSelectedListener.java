/*
 * Saves the minute picked in the minute spinner and restarts the wallpaper work. While the
 * fragment's initialized flag is true, the restart is skipped once.
 */
package app.settings.ui;

import android.view.View;
import android.widget.AdapterView;

import app.core.Preferences;

import java.util.ArrayList;

public final class MinuteSelectedListener implements AdapterView.OnItemSelectedListener {

    public final ArrayList minutes;

    public final Preferences prefs;

    public final SettingsFragment fragment;


    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    public MinuteSelectedListener(SettingsFragment fragment, Preferences prefs, ArrayList minutes) {
        this.fragment = fragment;

        this.prefs = prefs;

        this.minutes = minutes;
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Preferences prefs = this.prefs;

        Object minute = this.minutes.get(position);

        prefs.setString("dynamic_wall_minutes", (String) minute);

        // While initialized is true, the call only saves the value. The flag is then cleared, so
        // every later selection also restarts the work.
        if (!this.fragment.initialized) {
            SettingsFragment.restartWallpaperWork(this.fragment);
        }

        this.fragment.initialized = false;
    }
}
