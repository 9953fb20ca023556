/*
 * Moves the viewer toolbar along with the system bars: when the fullscreen flag clears it slides
 * back into place, and when the flag is set it slides up out of view.
 */
package com.quavitec.flickrwallpaper.ui.main.quadetix.viewer

import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.widget.Toolbar
import app.core.HideToolbarListener
import app.core.ShowToolbarListener

class ToolbarVisibilityListener(
    private val toolbar: Toolbar?
): View.OnSystemUiVisibilityChangeListener {

    override fun onSystemUiVisibilityChange(visibility: Int) {
        if (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN == 0) {
            toolbar?.animate()?.translationY(0f)?.setInterpolator(DecelerateInterpolator())?.setListener(
                    ShowToolbarListener(toolbar)
            )?.start()
        } else {
            // Shifting up by bottom, which is the top offset plus height, moves the whole toolbar
            // above the screen. A null toolbar gives 0 and runs no animation.
            val height = toolbar?.bottom ?: 0
            toolbar?.animate()?.translationY(-height.toFloat())?.setInterpolator(AccelerateInterpolator())?.setListener(
                    HideToolbarListener(toolbar)
            )?.start()
        }
    }
}
