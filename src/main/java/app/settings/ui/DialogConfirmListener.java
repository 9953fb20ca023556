package app.settings.ui;

import android.content.Context;
import android.content.DialogInterface;

import app.core.Preferences;

/**
 * Writes every setting's default, then shows them on the settings screen.
 */
public final class DialogConfirmListener implements DialogInterface.OnClickListener {

    public final SettingsFragment fragment;
    public final Context context;


    public DialogConfirmListener(Context context, SettingsFragment fragment) {
        this.context = context;

        this.fragment = fragment;
    }


    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Runs before the refresh so that the refresh reads the defaults just written.
        Preferences.companion.getInstance().setDefaults(context);

        SettingsFragment.refreshSettings(fragment);
    }
}
