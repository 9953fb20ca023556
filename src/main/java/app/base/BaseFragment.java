/*
 * Base for fragments that render a view model's UiState. observeState subscribes with the view
 * lifecycle owner and handles each state in turn: it toggles the progress bar, toasts any
 * non-blank message, latches the processing flag, and may show the activity's API error dialog, go
 * back or finish the activity. Subclasses supply findViewById for the progress bar lookup and
 * onLoadCompleted, which runs on each view teardown.
 */
package app.base;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.resources.ViewIds;
import app.network.UiState;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class BaseFragment extends Fragment {

    /**
     * Once a state with isStopLoadMoreRecursiveCall sets this to true, observeState never clears
     * it; only setProcessing can.
     */
    public boolean processing;

    public abstract void onLoadCompleted();

    public abstract View findViewById(int resId);

    public final boolean getProcessing() {
        return this.processing;
    }

    public final void setProcessing(boolean processing) {
        this.processing = processing;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs on every view teardown, so subclasses must tolerate it when no load is in progress.
        this.onLoadCompleted();
    }

    public final void observeState(BaseViewModel baseViewModel) {
        if (baseViewModel == null) {
            Intrinsics.checkNotNullParameter(baseViewModel, "baseViewModel");
            throw null;
        }
        // Call this only once the view exists, because getViewLifecycleOwner throws before then;
        // the observer is tied to the view lifecycle and stops when the view is destroyed.
        LiveData<UiState> data = (LiveData<UiState>)baseViewModel.getUiState();

        if (data != null) {
            data.observe(getViewLifecycleOwner(), new Observer<UiState>() {
                @Override
                public final void onChanged(UiState state) {
                    ProgressBar progressBar = (ProgressBar) findViewById(ViewIds.progressBar);
                    if (progressBar != null) {
                        progressBar.setVisibility(state.isProcessing ? View.VISIBLE : View.GONE);
                    }

                    // The context check skips the toast once the fragment is detached.
                    if (!StringsKt.isBlank(state.getMessage())
                        && BaseFragment.this.getContext() != null
                    ) {
                        Toast.makeText(BaseFragment.this.getContext(), state.getMessage(),
                            Toast.LENGTH_SHORT
                        ).show();
                    }

                    // OR-ing with the current value makes the flag sticky, so a later state with
                    // the flag false does not reset it.
                    BaseFragment.this.setProcessing(BaseFragment.this.getProcessing() || state.isStopLoadMoreRecursiveCall);

                    if (state.isShowApiErrorDialog) {
                        // The cast requires the host activity to extend BaseActivity; the error
                        // dialog gets a null callback.
                        BaseActivity baseActivity = (BaseActivity) BaseFragment.this.getActivity();
                        if (baseActivity != null) {
                            baseActivity.showErrorDialog(null);
                        }
                    }

                    if (state.isGoBack) {
                        ComponentActivity componentActivity = BaseFragment.this.getActivity();
                        if (componentActivity != null) {
                            componentActivity.onBackPressed();
                        }
                    }

                    // isGoBack and isFinishActivity are checked independently, so a single state
                    // can trigger both a back press and a finish.
                    if (state.isFinishActivity) {
                        Activity activity = BaseFragment.this.getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                }
            });
        }
    }
}
