/*
 * Publishes whether the active network is connected. It checks afresh when the first observer
 * arrives, then re-checks on every network gain or loss until the last observer leaves.
 */
package app.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.NetworkRequest;

import androidx.lifecycle.LiveData;

/**
 * Whether the device has a connected network, TRUE or FALSE, kept current while observed.
 */
public final class NetworkLiveData extends LiveData<Boolean> {
    private final ConnectivityManager connectivityManager;

    private final ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            // System callbacks come off the main thread, so the value is posted rather than set.
            postValue(isConnected());
        }

        @Override
        public void onLost(Network network) {
            // Re-queries instead of posting false, because another network may still be active.
            postValue(isConnected());
        }
    };

    public NetworkLiveData(Context context) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    protected void onActive() {
        // setValue runs on the main thread here, so new observers get an answer before any
        // callback fires.
        setValue(isConnected());
        if (connectivityManager != null) {
            connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(), callback);
        }
    }

    @Override
    protected void onInactive() {
        if (connectivityManager != null) {
            connectivityManager.unregisterNetworkCallback(callback);
        }
    }

    private boolean isConnected() {
        NetworkInfo active = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        return active != null && active.isConnected();
    }
}
