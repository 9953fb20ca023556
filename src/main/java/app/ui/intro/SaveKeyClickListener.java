/*
 * Save handler for the intro screen. It stores the entered access key, with spaces removed, and
 * the hide-ultimate-photos choice in Preferences. If the launcher page is the ultimate photos page
 * and that page is now hidden, the launcher page is reset to groups. The activity then goes back
 * and is recreated so the new settings take effect.
 */
package app.ui.intro;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.FragmentActivity;

import app.core.Preferences;
import app.resources.ViewIds;

import com.google.android.material.textfield.TextInputEditText;
import com.quavitec.flickrwallpaper.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SaveKeyClickListener implements View.OnClickListener {
   
   @Override
   public final void onClick(View view) {
      TextInputEditText tiEtAccessKey = (TextInputEditText)this.fragment.findViewById(ViewIds.tiEtAccessKey);
      Object enteredText;
      // A missing field or a null Editable saves an empty key.
      if(tiEtAccessKey == null || (enteredText = tiEtAccessKey.getText()) == null) {
         enteredText = "";
      }

      // Every space is removed, not only those at the ends: " ab cd " becomes "abcd".
      String accessKey = StringsKt.replace(enteredText.toString(), " ", "", false);
      Preferences.companion.getInstance().setString("accessKey", accessKey);
      Preferences preferences = Preferences.companion.getInstance();
      AppCompatCheckBox hideCheckBox = (AppCompatCheckBox)this.fragment.findViewById(ViewIds.cbHideUltimatePhotosPage);
      preferences.setBoolean("hideUltimatePhotos", hideCheckBox.isChecked());
      FragmentActivity activity = this.fragment.getActivity();
      if(activity != null) {
         preferences = Preferences.companion.getInstance();
         String menuGroups = activity.getString(R.string.menu_groups);
         // When no launcher_menu is saved, the groups label is the default, so this is false.
         boolean ultimatePhotosSelected = Intrinsics.areEqual(preferences.getString("launcher_menu", menuGroups), activity.getString(R.string.menu_ultimate_photos));
         // This checkbox is found through the activity, not through the fragment's cache.
         AppCompatCheckBox cbHideUltimatePhotosPage = (AppCompatCheckBox)activity.findViewById(ViewIds.cbHideUltimatePhotosPage);
         // A hidden page can't stay the launcher page, so fall back to the groups page
         if(cbHideUltimatePhotosPage.isChecked() && ultimatePhotosSelected) {
            preferences = Preferences.companion.getInstance();
            menuGroups = activity.getString(R.string.menu_groups);
            preferences.setString("launcher_menu", menuGroups);
         }

         // Goes back first, then recreates the activity.
         activity.onBackPressed();
         activity.recreate();
      }
   }

   public SaveKeyClickListener(IntroFragment fragment) {
      this.fragment = fragment;
   }
   
   public final IntroFragment fragment;
}
