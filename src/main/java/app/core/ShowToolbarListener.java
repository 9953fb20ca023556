/*
 * Animator listener that makes the given toolbar visible as soon as an animation starts; repeat,
 * cancel and end only check their argument. It mirrors HideToolbarListener, which hides the
 * toolbar when its animation ends.
 */
package app.core;

import android.animation.Animator;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import kotlin.jvm.internal.Intrinsics;

public final class ShowToolbarListener implements Animator.AnimatorListener {
    @Override
    public void onAnimationRepeat(Animator animator) {
        if (animator == null) {
            Intrinsics.checkNotNullParameter(animator, "animator");
            throw null;
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        if (animator == null) {
            Intrinsics.checkNotNullParameter(animator, "animator");
            throw null;
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (animator == null) {
            Intrinsics.checkNotNullParameter(animator, "animator");
            throw null;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        if (animator == null) {
            Intrinsics.checkNotNullParameter(animator, "animator");
            throw null;
        }
        // Showing the toolbar at the start rather than the end means the animation plays on a
        // visible toolbar instead of an invisible one.
        this.toolbar.setVisibility(View.VISIBLE);
    }

    public ShowToolbarListener(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    public final Toolbar toolbar;
}
