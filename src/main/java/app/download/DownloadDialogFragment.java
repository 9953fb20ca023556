/*
 * Download progress dialog. It shows an indeterminate bar until a DownloadState with positive
 * progress arrives, then a 0 to 100 bar and a description, and at 100 percent a success label and
 * enabled share, set-wallpaper and QuadeTix buttons. Views come from findCachedView, whose cache
 * onDestroyView clears. The latest state is saved in onSaveInstanceState and replayed in
 * onViewCreated, show and dismiss keep isShowing current, and onResume applies a pending callback
 * once.
 */
package app.download;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quavitec.flickrwallpaper.R;

import app.resources.ViewIds;
import androidx.fragment.app.DialogFragment;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class DownloadDialogFragment extends DialogFragment {

    public static final DownloadDialogFragment.Companion companion = new DownloadDialogFragment.Companion(null);
    /**
     * onResume consumes this and then clears it; when set, it must be a ViewerCallbackBinding,
     * because onResume casts it.
     */
    public DownloadDialogFragment.DownloadDialogCallback callback;
    /**
     * The last state given to updateDownloadState, possibly null; DownloadButtonListener reads its
     * file path from here.
     */
    public DownloadState downloadState;
    /**
     * show sets this to true and dismiss sets it to false; nothing else in this class changes it.
     */
    public boolean isShowing;
    /**
     * Maps view ids to the views found for them; findCachedView creates it on first use.
     */
    public HashMap viewCache;

    // Hands a pending callback's download state to its dialog, then drops the callback.
    @Override
    public void onResume() {
        super.onResume();
        DownloadDialogFragment.DownloadDialogCallback pending = this.callback;
        if (pending != null) {
            if (pending == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            ViewerCallbackBinding update = (ViewerCallbackBinding) pending;
            // The state is applied to the dialog reached through the binding, and clearing the
            // callback below stops a later resume from applying it again.
            DownloadDialogFragment dialog = update.callback.activity.downloadDialog;
            if (dialog != null) {
                dialog.updateDownloadState(update.target);
            }
            this.callback = null;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        this.isShowing = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            throw null;
        }
        // The two-argument inflate attaches the layout to container only when container is
        // non-null.
        return inflater.inflate(R.layout.download_progress_dialog, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }
        // These lookups work because getView is already set when onViewCreated runs; the bar stays
        // indeterminate until positive progress arrives.
        ProgressBar pbBackground = (ProgressBar) this.findCachedView(ViewIds.progressBar);
        if (pbBackground != null) {
            pbBackground.setIndeterminate(true);
        }
        // All four listeners share this one reference, and each gets its own action code from 0 to
        // 3.
        Object fragment = this;
        // The action buttons start disabled, and only a state at 100 percent enables them; the
        // hide button is never disabled.
        Button button = (Button) this.findCachedView(ViewIds.btnShare);
        if (button != null) {
            button.setEnabled(false);
        }
        button = (Button) this.findCachedView(ViewIds.btnShare);
        if (button != null) {
            button.setOnClickListener(new DownloadButtonListener(0, fragment));
        }
        button = (Button) this.findCachedView(ViewIds.btnSetWallpaper);
        if (button != null) {
            button.setEnabled(false);
        }
        button = (Button) this.findCachedView(ViewIds.btnSetWallpaper);
        if (button != null) {
            button.setOnClickListener(new DownloadButtonListener(1, fragment));
        }
        button = (Button) this.findCachedView(ViewIds.btnAddToQuadeTix);
        if (button != null) {
            button.setEnabled(false);
        }
        button = (Button) this.findCachedView(ViewIds.btnAddToQuadeTix);
        if (button != null) {
            button.setOnClickListener(new DownloadButtonListener(2, fragment));
        }
        button = (Button) this.findCachedView(ViewIds.btnHide);
        if (button != null) {
            button.setOnClickListener(new DownloadButtonListener(3, fragment));
        }
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            // A tap outside does not close the dialog, but the back button still cancels it.
            dialog.setCanceledOnTouchOutside(false);
        }

        dialog = this.getDialog();
        if (dialog != null) {
            dialog.setCancelable(true);
        }

        if (savedInstanceState != null) {
            // The key must match the one written in onSaveInstanceState.
            DownloadState mDownloadState = (DownloadState) savedInstanceState.getParcelable("downloadState");
            // The saved state goes through the normal update path, so a finished download comes
            // back with its buttons enabled; a null saved state leaves the initial view.
            this.updateDownloadState(mDownloadState);
        }
    }

    @Override
    public void show(FragmentManager supportFragmentManager, String tag) {
        if (supportFragmentManager == null) {
            Intrinsics.checkNotNullParameter(supportFragmentManager, "manager");
            throw null;
        }
        this.isShowing = true;
        super.show(supportFragmentManager, tag);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outState == null) {
            Intrinsics.checkNotNullParameter(outState, "outState");
            throw null;
        }
        // Stores the latest state, possibly null, for the restore in onViewCreated.
        outState.putParcelable("downloadState", this.downloadState);
        super.onSaveInstanceState(outState);
    }

    public final void updateDownloadState(DownloadState state) {
        this.downloadState = state;
        Context context;
        // Null or zero progress only records the state and leaves the view alone. For example,
        // progressPercent 0 changes nothing on screen, while 1 switches the bar to determinate and
        // sets it to 1.
        if (state != null && state.progressPercent > 0) {
            ProgressBar progressBar = (ProgressBar) this.findCachedView(ViewIds.progressBar);
            // The switch to a determinate bar with max 100 happens only once, and later updates
            // just move the progress; if the bar is missing, the null checks skip each step.
            if (progressBar == null || progressBar.isIndeterminate()) {
                progressBar = (ProgressBar) this.findCachedView(ViewIds.progressBar);
                if (progressBar != null) {
                    progressBar.setIndeterminate(false);
                }

                progressBar = (ProgressBar) this.findCachedView(ViewIds.progressBar);
                if (progressBar != null) {
                    progressBar.setMax(100);
                }
            }

            progressBar = (ProgressBar) this.findCachedView(ViewIds.progressBar);
            if (progressBar != null) {
                // ProgressBar clamps values above its max of 100.
                progressBar.setProgress(state.progressPercent);
            }

            TextView descriptionTextView = (TextView) this.findCachedView(ViewIds.txtDescription);
            if (descriptionTextView != null) {
                descriptionTextView.setText(state.description);
            }

            // Nothing in this class undoes these finished-state changes, so a later state below
            // 100 still shows the success text and the enabled buttons.
            if (state.progressPercent >= 100) {
                TextView textView = (TextView) this.findCachedView(ViewIds.txtDownloadState);
                if (textView != null) {
                    textView.setText(R.string.download_success);
                }

                // The color lookup needs a context, so it is skipped when the fragment is
                // detached, while the text above still changes.
                context = this.getContext();
                if (context != null) {
                    TextView stateText = (TextView) this.findCachedView(ViewIds.txtDownloadState);
                    if (stateText != null) {
                        stateText.setTextColor(ContextCompat.getColor(context, R.color.greenish));
                    }
                }

                textView = (TextView) this.findCachedView(ViewIds.lblDoNotLeaveScreen);
                if (textView != null) {
                    textView.setVisibility(View.GONE);
                }

                Button button = (Button) this.findCachedView(ViewIds.btnHide);
                if (button != null) {
                    button.setText(R.string.close);
                }

                button = (Button) this.findCachedView(ViewIds.btnShare);
                if (button != null) {
                    button.setEnabled(true);
                }

                button = (Button) this.findCachedView(ViewIds.btnSetWallpaper);
                if (button != null) {
                    button.setEnabled(true);
                }

                button = (Button) this.findCachedView(ViewIds.btnAddToQuadeTix);
                if (button != null) {
                    button.setEnabled(true);
                }
            }
        }

    }

    /**
     * Looks up each id under the root view once and caches the result. While there is no view it returns null
     * without caching.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        // A cached null, from an id missing in the layout, is looked up again on every call, since
        // a null from the map looks like a cache miss.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            // Cached views belong to the current hierarchy; clearing the map in onDestroyView
            // keeps a recreated view from getting stale entries.
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * An interface with no methods; onResume casts its value to ViewerCallbackBinding.
     */
    public interface DownloadDialogCallback {
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {}

        public final DownloadDialogFragment newInstance() {
            // Takes no arguments; state reaches the dialog later through updateDownloadState or
            // the saved bundle.
            return new DownloadDialogFragment();
        }
    }
}
