/*
 * Saves the launcher menu picked in a dialog and shows its text on the settings screen. The value
 * which indexes launcherMenus, so that list must be in the same order as the dialog's items.
 */
package app.settings.ui;

import android.content.DialogInterface;
import android.widget.TextView;

import app.resources.ViewIds;
import app.core.Preferences;

import java.util.ArrayList;

public final class LauncherMenuClickListener implements DialogInterface.OnClickListener {


    public final SettingsFragment fragment;

    public final ArrayList launcherMenus;


    public LauncherMenuClickListener(SettingsFragment fragment, ArrayList launcherMenus) {
        this.fragment = fragment;
        this.launcherMenus = launcherMenus;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Preferences.companion.getInstance().setString("launcher_menu",
                this.launcherMenus.get(which).toString());
        TextView textView = (TextView) this.fragment.findViewById(ViewIds.txtLauncherMenu);
        // The label is set only when the view is found. The preference was already written above.
        if (textView != null) {
            textView.setText(this.launcherMenus.get(which).toString());
        }

    }
}
