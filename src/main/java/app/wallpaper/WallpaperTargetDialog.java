/*
 * Dialog fragment with three buttons for choosing lock screen, home screen or both. onViewCreated
 * wires each button to a TargetClickListener carrying index 0, 1 or 2, and those listeners report
 * through the public listener field. Views are looked up through a per-fragment cache that is
 * emptied when the view is destroyed. The dialog can be cancelled, including by touching outside
 * it.
 */
package app.wallpaper;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import app.resources.ViewIds;

import com.quavitec.flickrwallpaper.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;

/**
 * A dialog for choosing which screen to set/apply a wallpaper to.
 */
public final class WallpaperTargetDialog extends DialogFragment {
    /**
     * Single shared factory instance that newInstance delegates to.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Set by the caller after creation and read only at click time, so it can be assigned any time
     * before a button is pressed.
     */
    public TargetListener listener;
    /**
     * Created lazily on the first findCachedView call; it maps view ids to views found in the
     * current view.
     */
    public HashMap<Integer, View> viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.where_to_set_wallpaper_dialog, container);
    }

    /**
     * Returns null while the fragment has no view. A found view is cached by id; a null result is
     * also stored, but since get then returns null, that id is searched again on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View cachedView = this.viewCache.get(id);
        if (cachedView == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            cachedView = rootView.findViewById(id);
            this.viewCache.put(id, cachedView);
        }
        return cachedView;
    }

    @Override
    public void onDestroyView() {
        // Clearing drops the old views, so a view created later is never served stale entries from
        // the cache.
        super.onDestroyView();
        HashMap<Integer, View> viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Buttons missing from the layout are skipped, and they get no listener.
        Button lockScreenButton = (Button) findCachedView(ViewIds.btnSetOnLockScreen);
        if (lockScreenButton != null) {
            lockScreenButton.setOnClickListener(new TargetClickListener(0, this));
        }
        Button homeScreenButton = (Button) findCachedView(ViewIds.btnSetOnHomeScreen);
        if (homeScreenButton != null) {
            homeScreenButton.setOnClickListener(new TargetClickListener(1, this));
        }
        Button bothScreenButton = (Button) findCachedView(ViewIds.btnSetOnBothScreen);
        if (bothScreenButton != null) {
            bothScreenButton.setOnClickListener(new TargetClickListener(2, this));
        }

        // getDialog is null when the fragment is shown embedded rather than as a dialog, so both
        // settings are guarded.
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
        }
        Dialog sameDialog = this.getDialog();
        if (sameDialog != null) {
            sameDialog.setCancelable(true);
        }
    }

    /**
     * Declares no methods; TargetClickListener casts listeners to SetTargetHandler to call
     * onTargetSelected.
     */
    public interface TargetListener {
    }

    public static WallpaperTargetDialog newInstance() {
        return Companion.create();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Returns a dialog with no listener set. Without one, a button click only dismisses the dialog.
         */
        public final WallpaperTargetDialog create() {
            return new WallpaperTargetDialog();
        }
    }
}
