/*
 * Splash screen that either opens the main navigation screen at once or first plays a drop
 * animation of the app icon and two title texts. The view model's state flag records that the
 * hand-off has happened, so openMainActivity does its work only once even if it is called again.
 * On the first launch it writes default preferences before leaving. Views are found through a lazy
 * cache keyed by id.
 */
package com.quavitec.flickrwallpaper.ui.splash;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavitec.flickrwallpaper.R;
import com.quavitec.flickrwallpaper.ui.main.MainNavActivity;

import app.core.Preferences;

import app.resources.ViewIds;

import app.splash.AppIconAnimatorListener;
import app.splash.SplashViewModel;
import app.splash.TitleAnimatorListener;
import app.splash.WallpaperTextAnimatorListener;

import androidx.lifecycle.ViewModelProviders;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

public final class SplashActivity
  extends AppCompatActivity
{
  public HashMap viewCache;
  /**
   * Assigned in onCreate. openMainActivity reads it without a null check, so it must not run
   * before onCreate.
   */
  public SplashViewModel viewModel;
  
  public final void openMainActivity()
  {
    SplashViewModel model = this.viewModel;
    // Once the state is true the main screen has already been started, so a repeated call returns
    // here.
    if (Boolean.TRUE.equals(model.getStateLiveData().getValue())) {
      return;
    }
    // The first-run flag defaults to true, so defaults are written on the first launch and the
    // flag is then cleared so this happens once.
    if (Preferences.companion.getInstance().getBoolean("isAppStartedFirstTime", true)) {
      Preferences preferences = Preferences.companion.getInstance();
      preferences.setDefaults(this);
      preferences.setBoolean("isAppStartedFirstTime", false);
    }
    Intent intent = new Intent(this, MainNavActivity.class);
    // FLAG_ACTIVITY_CLEAR_TOP closes activities above an existing main screen in the task rather
    // than stacking a new copy on top.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    model = this.viewModel;
    // The state is set before startActivity and finish, so any call arriving during the transition
    // hits the guard above.
    model.getStateLiveData().setValue(Boolean.valueOf(true));
    startActivity(intent);
    finish();
  }
  
  public View findCachedViewById(int id)
  {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    // A view that is not found is stored as null, and the next call treats that as a miss and
    // looks it up again.
    View cachedView = (View)this.viewCache.get(Integer.valueOf(id));
    View result;
    if (cachedView == null)
    {
      cachedView = findViewById(id);
      this.viewCache.put(Integer.valueOf(id), cachedView);
      result = cachedView;
    }
    else
    {
      result = cachedView;
    }
    return result;
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.splash_activity);
    this.viewModel = ViewModelProviders.of(this).get(SplashViewModel.class);
  }
  
  @Override
  public void onResume()
  {
    super.onResume();
    Preferences preferences = Preferences.companion.getInstance();
    int navigationBarHeight;
    if (preferences.getBoolean("skip_app_startup_animation", false))
    {
      openMainActivity();
    }
    else
    {
      Resources resources = getResources();
      // Asks the platform for its navigation bar height resource. An identifier of 0 means no such
      // resource exists, so the height stays 0.
      int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
      navigationBarHeight = 0;
      if (identifier > 0) {
        navigationBarHeight = resources.getDimensionPixelSize(identifier);
      }
      resources = getResources();
      // Distance that moves the views to the middle of the screen above the navigation bar
      float offset = (resources.getDisplayMetrics().heightPixels - navigationBarHeight) / 2.0F;
      ImageView appIcon = (ImageView)findCachedViewById(ViewIds.appIcon);
      if (appIcon != null)
      {
        ViewPropertyAnimator animator = appIcon.animate();
        if (animator != null)
        {
          animator.setListener(new AppIconAnimatorListener(this, offset));
          animator.translationY(offset);
          animator.setInterpolator(new AccelerateInterpolator());
          // The second setInterpolator replaces the first, so the bounce curve is the one that
          // runs.
          animator.setInterpolator(new BounceInterpolator());
          animator.setDuration(2300L);
        }
      }
      TextView titleText = (TextView)findCachedViewById(ViewIds.txtUltimate);
      if (titleText != null)
      {
        ViewPropertyAnimator animator = titleText.animate();
        if (animator != null)
        {
          animator.setListener(new TitleAnimatorListener(this, offset));
          animator.translationY(offset);
          animator.setInterpolator(new AccelerateInterpolator());
          animator.setInterpolator(new BounceInterpolator());
          // The three views start 0, 100 and 200 ms apart, so they land one after another. All use
          // the same offset and the same 2300 ms duration.
          animator.setStartDelay(100L);
          animator.setDuration(2300L);
        }
      }
      TextView wallpaperText = (TextView)findCachedViewById(ViewIds.txtWallpaper);
      if (wallpaperText != null)
      {
        ViewPropertyAnimator animator = wallpaperText.animate();
        if (animator != null)
        {
          animator.setListener(new WallpaperTextAnimatorListener(this, offset));
          animator.translationY(offset);
          animator.setInterpolator(new AccelerateInterpolator());
          animator.setInterpolator(new BounceInterpolator());
          animator.setStartDelay(200L);
          animator.setDuration(2300L);
        }
      }
    }
  }
}
