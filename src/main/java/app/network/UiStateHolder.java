/*
 * Gives each subclass one observable holder for its current UiState.
 */
package app.network;

import androidx.lifecycle.MutableLiveData;

public abstract class UiStateHolder {
    public final MutableLiveData<UiState> uiState = new MutableLiveData<>();
}
