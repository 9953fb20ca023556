/*
 * Sets up the shared Preferences instance once per process by passing the application object to
 * its init method at startup.
 */
package com.quavitec.flickrwallpaper;

import android.app.Application;

import app.core.Preferences;

public final class UltimateWallpaper extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        Preferences.Companion companion = Preferences.companion;
        Preferences preferences = companion.getInstance();
        preferences.init(this);
    }
}
