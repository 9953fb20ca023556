/*
 * Click handler for the navigation control: while fragments are on the back stack it acts as Back,
 * otherwise it opens the navigation drawer from the start edge.
 */
package app.nav;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.resources.ViewIds;

import com.quavitec.flickrwallpaper.ui.main.MainNavActivity;

import androidx.fragment.app.FragmentManager;

/**
 * A click listener for toggling the drawer or closing the currently active fragment if applicable
 */
public final class DrawerToggleListener implements View.OnClickListener {
    public final MainNavActivity activity;

    public DrawerToggleListener(MainNavActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FragmentManager fm = this.activity.getSupportFragmentManager();

        // The count is checked at click time, so the same listener changes behavior as fragments
        // are pushed and popped.
        if (fm.getBackStackEntryCount() > 0) {
            this.activity.onBackPressed();
        }
        else {
            ((DrawerLayout) this.activity.getCachedView(ViewIds.drawerLayout)).openDrawer(GravityCompat.START);
        }
    }
}
