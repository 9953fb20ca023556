package app.download;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import wallpaper.base.app.ui.viewer.ViewerBaseActivity;

/**
 * Follows one download for the viewer: hands each state to the viewer's download dialog, or parks
 * it in a ViewerCallbackBinding until the dialog resumes.
 */
public final class ViewerInteractionCallback implements Observer<DownloadState> {
    public final ViewerBaseActivity activity;

    public ViewerInteractionCallback(ViewerBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(DownloadState state) {
        DownloadDialogFragment dialog = activity.downloadDialog;
        if (dialog == null) {
            return;
        }
        if (dialog.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            dialog.updateDownloadState(state);
        } else {
            dialog.callback = new ViewerCallbackBinding(this, state);
        }
    }
}
