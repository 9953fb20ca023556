package app.settings.ui;

import android.content.Context;
import android.content.DialogInterface;

import app.core.Preferences;

/**
 * Refreshes the settings screen after the shared Preferences has been given this context.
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
        // Runs before the refresh so that the refresh reads preferences after init.
        Preferences.Companion.get().init(context);

        SettingsFragment.refreshSettings(fragment);
    }
}
