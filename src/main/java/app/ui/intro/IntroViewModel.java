/*
 * Intro-screen view model that only passes the application to BaseViewModel and returns null for
 * UI state, so it exposes no state LiveData.
 */
package app.ui.intro;

import android.app.Application;

import app.base.BaseViewModel;
import app.network.UiState;

import androidx.lifecycle.MutableLiveData;

public final class IntroViewModel extends BaseViewModel {
   public IntroViewModel(Application application){
      super(application);
   }

   @Override
   public MutableLiveData<UiState> getUiState() {
      return null;
   }
}
