/*
 * Callback that DownloadsFragment implements and passes to its adapter, so the viewer can be
 * opened at a list position.
 */
package app.downloads;

public interface DownloadsCallbacks {
    void openImageViewer(int position);
}
