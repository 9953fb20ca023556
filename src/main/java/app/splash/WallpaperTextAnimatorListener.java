/*
 * Ends the splash sequence by showing the wallpaper text when its animation starts and asking the
 * activity to open the main screen when it ends. The repeat and cancel callbacks only check their
 * argument.
 */
package app.splash;

import android.animation.Animator;
import android.view.View;
import android.widget.TextView;

import app.resources.ViewIds;

import com.quavitec.flickrwallpaper.ui.splash.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WallpaperTextAnimatorListener implements Animator.AnimatorListener {
    public final SplashActivity activity;

    /**
     * Each callback rejects a null animator through the Kotlin parameter check, which throws
     * before the throw null that follows it.
     */
    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
        if (animator != null) {
        } else {
            Intrinsics.checkNotNullParameter(animator, "animator");
            throw null;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        if (animator != null) {
        } else {
            Intrinsics.checkNotNullParameter(animator, "animator");
            throw null;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        // On Android a cancelled animation also gets onAnimationEnd, so a cancel still opens
        // the main screen.
        if (animator != null) {
            this.activity.openMainActivity();
        } else {
            Intrinsics.checkNotNullParameter(animator, "animator");
            throw null;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        if (animator != null) {
            // Unlike the icon and title listeners, this one does not skip a missing view: the
            // expression check throws when the lookup returns null.
            TextView textView = (TextView) this.activity.findCachedViewById(ViewIds.txtWallpaper);
            Intrinsics.checkNotNullExpressionValue(textView, "txtWallpaper");
            textView.setVisibility(View.VISIBLE);
            return;
        }
        Intrinsics.checkNotNullParameter(animator, "animator");
        throw null;
    }

    /**
     * Keeps the activity, which supplies both the view lookup and the navigation to the main
     * screen.
     */
    public WallpaperTextAnimatorListener(SplashActivity splashActivity, float f) {
        this.activity = splashActivity;
    }
}
