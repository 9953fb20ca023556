/*
 * An empty interface: implementers take on no methods.
 */
package app.ui.gallery;

public interface GalleryCallback {
}
