/*
 * Animator listener that hides the given toolbar once an animation ends; start, repeat and cancel
 * only check their argument. It pairs with ShowToolbarListener, which makes the toolbar visible
 * when its animation starts.
 */
package app.core;

import android.animation.Animator;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import kotlin.jvm.internal.Intrinsics;

public final class HideToolbarListener implements Animator.AnimatorListener {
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
    public void onAnimationStart(Animator animator) {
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
        // INVISIBLE keeps the toolbar's layout space, unlike GONE, so the surrounding views do not
        // shift. Android also calls onAnimationEnd after a cancel, so a cancelled animation still
        // hides the toolbar.
        this.toolbar.setVisibility(View.INVISIBLE);
    }

    public HideToolbarListener(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    public final Toolbar toolbar;
}
