package app.splash;

import h.p.r;
import androidx.lifecycle.ViewModel;

/**
 * Holds one Boolean state for the splash screen, exposed through getStateLiveData.
 */
public final class SplashViewModel extends ViewModel {
    public final r<Boolean> stateLiveData = new r<>();

    public final r<Boolean> getStateLiveData() {
        return this.stateLiveData;
    }
}
