/*
 * Callback asked to open the image viewer at an int position.
 */
package app.quadetix.ui;

public interface QuadeTixListener {
    void openImageViewer(int position);
}
