/*
 * Reveals the splash screen's title text when its animation starts, finding the view through the
 * activity kept from the constructor. The repeat, cancel and end callbacks do nothing beyond
 * checking their argument.
 */
package app.splash;

import android.animation.Animator;
import android.view.View;
import android.widget.TextView;

import app.resources.ViewIds;

import com.quavitec.flickrwallpaper.ui.splash.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TitleAnimatorListener implements Animator.AnimatorListener {
    public final SplashActivity activity;

    /**
     * A null animator here, as in every callback of this class, makes the Kotlin parameter check
     * throw, so the throw null after it never runs.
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
        if (animator != null) {
        } else {
            Intrinsics.checkNotNullParameter(animator, "animator");
            throw null;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        if (animator != null) {
            // If the lookup returns null, the start is ignored and the animation goes on without
            // showing the text.
            TextView textView = (TextView) this.activity.findCachedViewById(ViewIds.txtUltimate);
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        Intrinsics.checkNotNullParameter(animator, "animator");
        throw null;
    }

    public TitleAnimatorListener(SplashActivity splashActivity, float f) {
        this.activity = splashActivity;
    }
}
