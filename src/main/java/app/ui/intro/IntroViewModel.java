package app.ui.intro;

import android.app.Application;

import app.base.BaseViewModel;
import app.network.UiState;

import h.p.r;

/**
 * Only passes the Application to BaseViewModel. The intro screen keeps its values in Preferences.
 */
public final class IntroViewModel extends BaseViewModel {
   public IntroViewModel(Application application){
      super(application);
   }

   @Override
   public r<UiState> getUiState() {
      return null;
   }
}
