package app.network;

import h.p.r;

/**
 * Base for classes that publish UiState values through one shared holder.
 */
public abstract class UiStateHolder {
    public final r<UiState> uiState = new r<>();
}
