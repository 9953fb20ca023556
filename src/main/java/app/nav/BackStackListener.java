package app.nav;

import com.quavitec.flickrwallpaper.ui.main.MainNavActivity;

import h.m.a.j_2;

/**
 * A listener for monitoring changes to the back stack of the navigation activity
 */
public final class BackStackListener implements j_2.c {
    /**
     * Keeps the hosting activity; no callback method is overridden in this class.
     */
    public final MainNavActivity activity;

    public BackStackListener(MainNavActivity activity) {
        this.activity = activity;
    }
}
