/*
 * Serves as a DownloadDialogFragment callback that carries both a ViewerInteractionCallback and
 * the DownloadState the dialog concerns.
 */
package app.download;

import app.download.DownloadDialogFragment.DownloadDialogCallback;

public final class ViewerCallbackBinding implements DownloadDialogCallback {
    public final ViewerInteractionCallback callback;
    public final DownloadState target;

    public ViewerCallbackBinding(ViewerInteractionCallback callback, DownloadState target) {
        this.callback = callback;
        this.target = target;
    }
}
