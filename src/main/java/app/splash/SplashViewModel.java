package app.splash;

import h.p.r;
import h.p.x;

/**
 * Holds one Boolean state for the splash screen, exposed through getStateLiveData.
 */
public final class SplashViewModel extends x {
    public final r<Boolean> stateLiveData = new r<>();

    public final r<Boolean> getStateLiveData() {
        return this.stateLiveData;
    }
}
