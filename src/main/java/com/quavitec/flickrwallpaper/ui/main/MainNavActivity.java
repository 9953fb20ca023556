/*
 * Hosts the app's navigation drawer and swaps the fragment in the content frame to match the
 * drawer item picked. The settings action in the options menu, back presses and the first start
 * all go through onNavigationItemSelected. onCreate wires up the toolbar, the drawer toggle and
 * the listeners. On a fresh start it then opens the item named by the stored launcher preference.
 * Views are looked up through a lazily filled map, the title is saved and restored across
 * recreation, and updateNavigationState switches between drawer mode and up-arrow mode depending
 * on whether the fragment back stack is empty.
 */
package com.quavitec.flickrwallpaper.ui.main;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationView;
import com.quavitec.flickrwallpaper.R;
import com.quavitec.flickrwallpaper.repositories.AppDB;

import app.resources.ViewIds;
import app.core.Preferences;
import app.core.WallpaperUtils;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.nav.BackStackListener;
import app.nav.DrawerToggleListener;
import app.about.AboutFragment;
import app.downloads.DownloadsFragment;
import app.quadetix.ui.QuadeTixFragment;
import app.wallpaper.list.GroupListFragment;
import app.ui.intro.IntroFragment;
import app.ui.gallery.PhotoListFragment;
import app.settings.ui.SettingsFragment;
import app.wallpaper.tags.TagListFragment;

import kotlin.concurrent.ThreadsKt;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * The main activity
 */
public final class MainNavActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Created in onCreate and read by updateNavigationState, so updateNavigationState must not run
     * before onCreate has assigned it.
     */
    public ActionBarDrawerToggle toggle;
    /**
     * Maps view ids to the views found for them; getCachedView creates it on first use, and
     * nothing here ever removes entries.
     */
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Must come before any getCachedView call, because the lookups below search this layout.
        setContentView(R.layout.main_nav_activity);

        setSupportActionBar((Toolbar) getCachedView(ViewIds.toolbar));

        // Links the drawer to the toolbar's navigation icon; registering it as a drawer listener
        // lets the icon follow the drawer, and syncState matches the icon to the drawer's current
        // state.
        toggle = new ActionBarDrawerToggle(
                this,
                (DrawerLayout) getCachedView(ViewIds.drawerLayout),
                (Toolbar) getCachedView(ViewIds.toolbar),
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);

        ((DrawerLayout) getCachedView(ViewIds.drawerLayout)).addDrawerListener(toggle);
        toggle.syncState();

        ((NavigationView) getCachedView(ViewIds.navView)).setNavigationItemSelectedListener(this);
        ((Toolbar) getCachedView(ViewIds.toolbar)).setNavigationOnClickListener(new DrawerToggleListener(this));

        getSupportFragmentManager().addOnBackStackChangedListener(new BackStackListener(this));

        // Runs only on a first creation; after recreation the fragment manager restores the shown
        // fragment, and navigating again would replace it and clear the photo table.
        if (bundle == null) {
            onNavigationItemSelected(getLauncherMenuItem());
        }

        // The item is hidden only after the launcher item may already have been opened, so a
        // launcher preference naming ultimate photos still opens that screen.
        if (Preferences.companion.getInstance().getBoolean("hideUltimatePhotos", false)) {
            ((NavigationView) getCachedView(ViewIds.navView)).getMenu().findItem(R.id.nav_ultimate_photos).setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // Any other item goes to the superclass; settings is redirected to the drawer's settings
        // item so that the title, checked state and fragment swap follow the drawer path, and it
        // reports handled even when that item is not found.
        if (item.getItemId() != R.id.action_settings) {
            handled = super.onOptionsItemSelected(item);
        } else {
            MenuItem settingsItem = ((NavigationView) this.getCachedView(ViewIds.navView)).getMenu().findItem(R.id.nav_settings);
            if (settingsItem != null) {
                onNavigationItemSelected(settingsItem);
            }
            handled = true;
        }
        return handled;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Stays null for feedback, privacy and unmatched ids; those leave the content frame and
        // checked item unchanged but still close the drawer.
        BaseFragment baseFragment = null;
        switch (item.getItemId()) {
            case R.id.nav_about:
                setTitle(R.string.menu_about);
                baseFragment = new AboutFragment();
                break;
            case R.id.nav_downloads:
                setTitle(R.string.menu_downloads);
                baseFragment = DownloadsFragment.Companion.newInstance();
                break;
            case R.id.nav_dynamic_wall:
                setTitle(R.string.menu_dynamic_wall);
                baseFragment = QuadeTixFragment.Companion.createInstance();
                break;
            case R.id.nav_favorites:
                setTitle(R.string.menu_favorites);
                baseFragment = PhotoListFragment.Factory.newFavoritesInstance();
                break;
            // Fires an action only, with no title change, fragment swap or cache clear.
            case R.id.nav_feedback:
                WallpaperUtils.Companion.sendFeedback(this);
                break;
            case R.id.nav_groups:
                setTitle(R.string.menu_groups);
                baseFragment = new GroupListFragment();
                break;
            case R.id.nav_interesting_daily_new:
                setTitle(R.string.menu_interesting_daily_new);
                baseFragment = PhotoListFragment.Factory.newInterestingInstance();
                break;
            case R.id.nav_privacy:
                WallpaperUtils.Companion.openPrivacyPolicy(this);
                break;
            case R.id.nav_recent:
                setTitle(R.string.menu_recent);
                baseFragment = PhotoListFragment.Factory.newRecentInstance();
                break;
            case R.id.nav_settings:
                setTitle(R.string.settings);
                baseFragment = new SettingsFragment();
                break;
            case R.id.nav_tags:
                setTitle(R.string.menu_tags);
                baseFragment = new TagListFragment();
                break;
            case R.id.nav_ultimate_photos: {
                setTitle(R.string.menu_ultimate_photos);
                String accessKey = Preferences.companion.getInstance().getString("accessKey", "");
                // Without a stored access key the intro screen is shown instead of the photos
                boolean notLoggedIn = accessKey == null || StringsKt.isBlank(accessKey);
                // The title is set to ultimate photos even when the intro screen is shown; for
                // example a key of only spaces counts as blank and opens the intro.
                if (notLoggedIn) {
                    baseFragment = IntroFragment.Companion.create();
                    break;
                }
                baseFragment = PhotoListFragment.Factory.newUnsplashInstance();
                break;
            }
            default:
                break;
        }

        // The photo table is emptied on a background thread started before the commit, and the
        // commit does not wait for that thread.
        if (baseFragment != null) {
            this.clearCache();
            FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
            // No back stack entry is added, so switching through the drawer never grows the back
            // stack; back presses on these screens use the launcher fallback in onBackPressed.
            transaction.replace(R.id.contentFrameLayout, baseFragment);
            transaction.commit();
            item.setChecked(true);
        }

        ((DrawerLayout) this.getCachedView(ViewIds.drawerLayout)).closeDrawer(GravityCompat.START);
        // Returning true marks the item as selected in the NavigationView, including for feedback
        // and privacy.
        return true;
    }

    @Override
    public void onBackPressed() {
        // Order of handling: an open drawer is closed first, then a back stack entry is popped,
        // then any non-launcher screen returns to the launcher item, and only on the launcher
        // screen does the activity go back. Example: with Groups as launcher and Favorites shown,
        // one press opens Groups and a second exits.
        if (((DrawerLayout) this.getCachedView(ViewIds.drawerLayout)).isDrawerOpen(GravityCompat.START)) {
            ((DrawerLayout) this.getCachedView(ViewIds.drawerLayout)).closeDrawer(GravityCompat.START);
        } else {
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            if (fragmentManager.getBackStackEntryCount() > 0) {
                this.getSupportFragmentManager().popBackStack();
            } else if (!this.getLauncherMenuItem().isChecked()) {
                this.onNavigationItemSelected(this.getLauncherMenuItem());
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Falls back to the current title when no title was saved, so a missing key leaves the
        // title as it is.
        String title = savedInstanceState.getString("title", this.getTitle().toString());

        if (title != null) {
            this.setTitle(title);
        } else {
            this.setTitle(this.getTitle().toString());
        }

        // Drawer lock, indicator and up arrow are derived again from the restored back stack.
        this.updateNavigationState();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Needed because a recreated activity skips the startup navigation that would otherwise
        // set the title.
        outState.putString("title", this.getTitle().toString());
        super.onSaveInstanceState(outState);
    }

    /**
     * Static entry point for callers that hold an activity instance, such as listeners created
     * with it.
     */
    public static final void refreshNavigationState(MainNavActivity activity) {
        activity.updateNavigationState();
    }

    /**
     * Looks a view up once and reuses it; a null result is stored, but because the map then
     * returns null again, the next call repeats the lookup.
     */
    public View getCachedView(int resource) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(resource);
        if (view == null) {
            view = findViewById(resource);
            viewCache.put(resource, view);
        }

        return view;
    }

    /**
     * Clear the cache.
     */
    public final void clearCache() {
        // Arguments are start, isDaemon, class loader, name and priority; a priority of -1 keeps
        // the default priority. The delete runs off the main thread, and nothing waits for it or
        // handles its failure.
        ThreadsKt.thread(true, false, null, null, -1, () -> {
            AppDB.companion.getInstance(MainNavActivity.this).getPhotoDao().deleteAll();
            return Unit.INSTANCE;
        });
    }

    public final MenuItem getLauncherMenuItem() {
        // Matches the stored launcher title against the current localized menu strings and
        // defaults to Groups. For example, a stored value equal to the menu_tags string returns
        // nav_tags, and any value that matches no string falls through to Groups.
        String launcherMenuTitle = Preferences.companion.getInstance().getString("launcher_menu", getString(R.string.menu_groups));
        MenuItem item;
        if (Intrinsics.areEqual(launcherMenuTitle, getString(R.string.menu_ultimate_photos))) {
            item = ((NavigationView) this.getCachedView(ViewIds.navView)).getMenu().findItem(R.id.nav_ultimate_photos);
            return item;
        } else if (Intrinsics.areEqual(launcherMenuTitle, getString(R.string.menu_recent))) {
            item = ((NavigationView) this.getCachedView(ViewIds.navView)).getMenu().findItem(R.id.nav_recent);
            return item;
        } else if (Intrinsics.areEqual(launcherMenuTitle, getString(R.string.menu_interesting_daily_new))) {
            item = ((NavigationView) this.getCachedView(ViewIds.navView)).getMenu().findItem(R.id.nav_interesting_daily_new);
            return item;
        } else if (!Intrinsics.areEqual(launcherMenuTitle, getString(R.string.menu_groups))) {
            if (Intrinsics.areEqual(launcherMenuTitle, getString(R.string.menu_tags))) {
                item = ((NavigationView) this.getCachedView(ViewIds.navView)).getMenu().findItem(R.id.nav_tags);
                return item;
            } else if (Intrinsics.areEqual(launcherMenuTitle, getString(R.string.menu_favorites))) {
                item = ((NavigationView) this.getCachedView(ViewIds.navView)).getMenu().findItem(R.id.nav_favorites);
                return item;
            } else if (Intrinsics.areEqual(launcherMenuTitle, getString(R.string.menu_downloads))) {
                item = ((NavigationView) this.getCachedView(ViewIds.navView)).getMenu().findItem(R.id.nav_downloads);
                return item;
            } else if (Intrinsics.areEqual(launcherMenuTitle, getString(R.string.menu_dynamic_wall))) {
                item = ((NavigationView) this.getCachedView(ViewIds.navView)).getMenu().findItem(R.id.nav_dynamic_wall);
                return item;
            } else if (Intrinsics.areEqual(launcherMenuTitle, getString(R.string.settings))) {
                item = ((NavigationView) this.getCachedView(ViewIds.navView)).getMenu().findItem(R.id.nav_settings);
                return item;
            }
        }

        item = ((NavigationView) this.getCachedView(ViewIds.navView)).getMenu().findItem(R.id.nav_groups);
        return item;
    }

    /**
     * Keeps the drawer in sync with the back stack.
     * If there is a fragment in the back stack
     * - Lock the drawer closed
     * Else
     * - Unlock the drawer
     * - Reset the title when the groups or tags list is shown
     */
    public final void updateNavigationState() {
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            // A back stack entry swaps the drawer icon for an up arrow and stops the drawer from
            // being swiped open.
            this.toggle.setDrawerIndicatorEnabled(false);
            ActionBar actionBar = this.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }

            ((DrawerLayout) this.getCachedView(ViewIds.drawerLayout)).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        } else {
            this.toggle.setDrawerIndicatorEnabled(true);
            ((DrawerLayout) this.getCachedView(ViewIds.drawerLayout)).setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            ActionBar actionBar = this.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(false);
            }

            // Re-syncs the icon after the indicator is enabled again so that it shows the drawer's
            // real state.
            this.toggle.syncState();
            Fragment fragment = this.getSupportFragmentManager().findFragmentById(R.id.contentFrameLayout);
            if (fragment != null) {
                int titleId;
                if (fragment instanceof GroupListFragment) {
                    this.clearCache();
                    titleId = R.string.menu_groups;
                } else {
                    // Other fragments keep whatever title they already have, and no cache clear
                    // happens for them.
                    if (!(fragment instanceof TagListFragment)) {
                        return;
                    }
                    this.clearCache();
                    titleId = R.string.menu_tags;
                }

                this.setTitle(titleId);
            }
        }
    }

}
