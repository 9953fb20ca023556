/*
 * Saves the images-per-row count chosen in a list dialog and shows it on the settings screen. The
 * count is the dialog's zero-based position plus one.
 */
package app.settings.ui;

import android.content.DialogInterface;
import android.widget.TextView;

import app.resources.ViewIds;
import app.core.Preferences;

import com.quavitec.flickrwallpaper.R;

public final class ImagesPerRowClickListener implements DialogInterface.OnClickListener {

    public final SettingsFragment fragment;


    public ImagesPerRowClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Preferences prefs = Preferences.companion.getInstance();
        // list positions start at 0, image counts at 1
        prefs.setInt("no_of_images_in_row", which + 1);
        TextView textView = (TextView) this.fragment.findViewById(ViewIds.txtNoOfImagesInRow);
        // The label is updated only when the view is found. The preference is saved either way.
        if (textView != null) {
            // The text is formatted with the same which + 1, so picking position 2 saves and shows
            // 3.
            textView.setText(this.fragment.getString(R.string.d_images, new Object[]{which + 1}));
        }

    }
}
