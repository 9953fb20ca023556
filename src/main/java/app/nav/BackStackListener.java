package app.nav;

import com.quavitec.flickrwallpaper.ui.main.MainNavActivity;

import androidx.fragment.app.FragmentManager;

/**
 * A listener for monitoring changes to the back stack of the navigation activity
 */
public final class BackStackListener implements FragmentManager.OnBackStackChangedListener {
    /**
     * Keeps the hosting activity, whose drawer and Up arrow follow the back stack.
     */
    public final MainNavActivity activity;

    public BackStackListener(MainNavActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackStackChanged() {
        MainNavActivity.refreshNavigationState(activity);
    }
}
