/*
 * Settings screen view model that passes the application to BaseViewModel and keeps no state of
 * its own.
 */
package app.settings.ui;

import android.app.Application;

import app.base.BaseViewModel;
import app.network.UiState;

import androidx.lifecycle.MutableLiveData;

public final class SettingsViewModel extends BaseViewModel {
    @Override
    public MutableLiveData<UiState> getUiState() {
        return null;
    }

    public SettingsViewModel(Application application) {
        super(application);
    }
}
