/*
 * Click listener for the three buttons of WallpaperTargetDialog. The index picks lock screen (0),
 * home screen (1) or both (2). That choice becomes the two flags passed to the dialog's listener,
 * and the dialog is then dismissed.
 */
package app.wallpaper;

import android.view.View;

public final class TargetClickListener implements View.OnClickListener {
    public final int index;
    /**
     * Typed as Object and cast on each click, so it must be a WallpaperTargetDialog.
     */
    public final Object dialog;

    public TargetClickListener(int index, Object dialog) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: {
                // With no listener set, a click only dismisses the dialog. A set listener must be
                // a SetTargetHandler, or the cast below fails.
                WallpaperTargetDialog.TargetListener listener = ((WallpaperTargetDialog) dialog).listener;
                if (listener != null) {
                    ((SetTargetHandler) listener).onTargetSelected(true, false);
                }
                ((WallpaperTargetDialog) dialog).dismiss();
                return;
            }
            case 1: {
                WallpaperTargetDialog.TargetListener listener = ((WallpaperTargetDialog) dialog).listener;
                if (listener != null) {
                    ((SetTargetHandler) listener).onTargetSelected(false, true);
                }
                ((WallpaperTargetDialog) dialog).dismiss();
                return;
            }
            case 2: {
                WallpaperTargetDialog.TargetListener listener = ((WallpaperTargetDialog) dialog).listener;
                if (listener != null) {
                    ((SetTargetHandler) listener).onTargetSelected(true, true);
                }
                ((WallpaperTargetDialog) dialog).dismiss();
                return;
            }
            default:
                // Any index outside 0 to 2 ends in a NullPointerException; the dialog only ever
                // creates 0, 1 and 2.
                throw null;
        }
    }
}
