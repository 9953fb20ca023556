/*
 * Maps the checked wallpaper-target radio button to two boolean preferences, lock and home. Each
 * of the three known buttons writes both flags.
 */
package app.settings.ui;

import android.widget.RadioGroup;

import app.core.Preferences;

import com.quavitec.flickrwallpaper.R;

public final class WallTargetListener implements RadioGroup.OnCheckedChangeListener {

    public final Preferences prefs;


    public WallTargetListener(Preferences prefs) {
        this.prefs = prefs;
    }


    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int id) {
        // An id that matches none of the three buttons leaves both flags as they were.
        switch(id) {
        case R.id.rbHomeScreen:
            this.prefs.setBoolean("set_dynamic_wall_lock", false);
            this.prefs.setBoolean("set_dynamic_wall_home", true);
            break;
        case R.id.rbLockAndHomeScreen:
            this.prefs.setBoolean("set_dynamic_wall_lock", true);
            this.prefs.setBoolean("set_dynamic_wall_home", true);
            break;
        case R.id.rbLockScreen:
            this.prefs.setBoolean("set_dynamic_wall_lock", true);
            this.prefs.setBoolean("set_dynamic_wall_home", false);
        }

    }
}
