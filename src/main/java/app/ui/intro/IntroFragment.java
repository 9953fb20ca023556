/*
 * Intro screen where the user enters an access key and chooses whether to hide the ultimate photos
 * page. When the activity is created, it binds an IntroViewModel, fills the key field and the
 * checkbox from Preferences, renders the HTML descriptions and fills the other labels with plain
 * strings. View lookups go through a per-fragment cache that is emptied when the view is
 * destroyed. Saving is handed to SaveKeyClickListener, which reads the same fields back through
 * this fragment.
 */
package app.ui.intro;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.lifecycle.ViewModelProviders;

import app.base.BaseFragment;
import app.core.Preferences;
import app.resources.ViewIds;

import com.google.android.material.textfield.TextInputEditText;
import com.quavitec.flickrwallpaper.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;

public final class IntroFragment extends BaseFragment {
   
   /**
    * Set in onActivityCreated and null before then.
    */
   public IntroViewModel viewModel;
   // Views looked up by id, cleared when the view is destroyed
   public HashMap viewCache;
   /**
    * Factory holder that newInstance delegates to.
    */
   public static final IntroFragment.Companion Companion = new IntroFragment.Companion(null);
   
   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      // Scoped to this fragment, so the model lasts as long as the fragment.
      this.viewModel = ViewModelProviders.of(this).get(IntroViewModel.class);
      
      this.observeState(this.viewModel);
      TextInputEditText accessKey = (TextInputEditText)this.findViewById(ViewIds.tiEtAccessKey);
      if(accessKey != null) {
         // Uses an empty string when no key was saved, and a null result is also shown as empty
         // text.
         String savedKey = Preferences.companion.getInstance().getString("accessKey", "");
         accessKey.setText(savedKey == null ? "" : savedKey);
         // Puts focus on the key field so typing starts there.
         accessKey.requestFocus();
      }

      TextView lblDesc1 = (TextView) this.findViewById(ViewIds.lblDesc1);
      if(lblDesc1 != null) {
         // The Html.fromHtml overload that takes flags exists only from API 24. Older devices use
         // the single-argument form.
         lblDesc1.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
               ? Html.fromHtml(this.getString(R.string.intro_desc1), Html.FROM_HTML_MODE_LEGACY)
               : Html.fromHtml(this.getString(R.string.intro_desc1)));
      }

      TextView lblStep1Text = (TextView) this.findViewById(ViewIds.lblStep1Text);
      if(lblStep1Text != null) {
         lblStep1Text.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
               ? Html.fromHtml(this.getString(R.string.intro_step1_text), Html.FROM_HTML_MODE_LEGACY)
               : Html.fromHtml(this.getString(R.string.intro_step1_text)));
         // LinkMovementMethod makes the anchors in the HTML text respond to taps.
         lblStep1Text.setMovementMethod(LinkMovementMethod.getInstance());
      }

      TextView lblStep2Text = (TextView) this.findViewById(ViewIds.lblStep2Text);
      if(lblStep2Text != null) {
         lblStep2Text.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
               ? Html.fromHtml(this.getString(R.string.intro_step2_text), Html.FROM_HTML_MODE_LEGACY)
               : Html.fromHtml(this.getString(R.string.intro_step2_text)));
         lblStep2Text.setMovementMethod(LinkMovementMethod.getInstance());
      }

      TextView lblStep3Text = (TextView) this.findViewById(ViewIds.lblStep3Text);
      if(lblStep3Text != null) {
         // Steps 3 to 5, the second description and both notes are plain strings, with no HTML
         // parsing.
         lblStep3Text.setText(this.getString(R.string.intro_step3_text));
      }

      // The step-3 variable is reused for each of the remaining labels.
      lblStep3Text = (TextView) this.findViewById(ViewIds.lblStep4Text);
      if(lblStep3Text != null) {
         lblStep3Text.setText(this.getString(R.string.intro_step4_text));
      }

      lblStep3Text = (TextView)this.findViewById(ViewIds.lblStep5Text);
      if(lblStep3Text != null) {
         lblStep3Text.setText(this.getString(R.string.intro_step5_text));
      }

      lblStep3Text = (TextView)this.findViewById(ViewIds.lblDesc2);
      if(lblStep3Text != null) {
         lblStep3Text.setText(this.getString(R.string.intro_desc2));
      }

      lblStep3Text = (TextView)this.findViewById(ViewIds.lblNote1Text);
      if(lblStep3Text != null) {
         lblStep3Text.setText(this.getString(R.string.intro_note1_text));
      }

      lblStep3Text = (TextView)this.findViewById(ViewIds.lblNote2Text);
      if(lblStep3Text != null) {
         lblStep3Text.setText(this.getString(R.string.intro_note2_text));
      }

      AppCompatCheckBox cbHideUltimatePhotosPage = (AppCompatCheckBox)this.findViewById(ViewIds.cbHideUltimatePhotosPage);
      if(cbHideUltimatePhotosPage != null) {
         // Unchecked unless the user saved the hide option earlier.
         cbHideUltimatePhotosPage.setChecked(Preferences.companion.getInstance().getBoolean("hideUltimatePhotos", false));
      }

      Button saveAccesKey = (Button)this.findViewById(ViewIds.btnSaveAccessKey);
      if(saveAccesKey != null) {
         // The listener keeps this fragment so it can read the fields when clicked.
         saveAccesKey.setOnClickListener(new SaveKeyClickListener(this));
      }

   }

   /**
    * Looks up views under this fragment's root and remembers each result by id. Before the view
    * exists it returns null without caching anything; once the cache is cleared, lookups start
    * again from the current root.
    */
   @Override
   public View findViewById(int id) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(id);
      if(view == null) {
         View root = this.getView();
         if(root == null) {
            return null;
         } else {
            view = root.findViewById(id);
            // A miss is stored as null as well, but a null entry reads as absent, so that id is
            // searched again on the next call.
            this.viewCache.put(id, view);
            return view;
         }
      } else {
         return view;
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return inflater.inflate(R.layout.intro_fragment, container, false);
   }

   /**
    * Empties the view cache so later lookups cannot return views from a discarded layout.
    */
   @Override
   public void onLoadCompleted() {
      HashMap cache = this.viewCache;
      if(cache != null) {
         cache.clear();
      }

   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Clearing here stops a re-created view from being given old cached views.
      this.onLoadCompleted();
   }

   /**
    * Static entry point that matches the Companion factory.
    */
   public static IntroFragment newInstance() {
      return Companion.create();
   }

   public static final class Companion {
      
      public final IntroFragment create() {
         return new IntroFragment();
      }
      /**
       * The marker parameter is unused, and the constructor does nothing.
       */
      public Companion(DefaultConstructorMarker marker){
      }
   }
}
