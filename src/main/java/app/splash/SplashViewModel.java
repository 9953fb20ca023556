package app.splash;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Holds one Boolean state for the splash screen, exposed through getStateLiveData.
 */
public final class SplashViewModel extends ViewModel {
    public final MutableLiveData<Boolean> stateLiveData = new MutableLiveData<>();

    public final MutableLiveData<Boolean> getStateLiveData() {
        return this.stateLiveData;
    }
}
