/*
 * Base view model that exposes a UiState LiveData supplied by the subclass, which BaseFragment
 * observes, and gives the application context either as a plain reference or wrapped in a
 * WeakReference.
 */
package app.base;

import android.app.Application;
import android.content.Context;

import app.network.UiState;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

public abstract class BaseViewModel extends AndroidViewModel {
    public abstract MutableLiveData<UiState> getUiState();

    public final Context getAppContext() {
        Application app = this.getApplication();
        Context context = app.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, "getApplication<Application>().applicationContext");
        return context;
    }

    public final WeakReference<Context> getContextRef() {
        // Each call creates a new WeakReference, and it wraps the application context, not an
        // activity.
        return new WeakReference<>(this.getAppContext());
    }

    public BaseViewModel(Application application) {
        super(application);
        // This check runs after super(application), so AndroidViewModel receives the argument
        // first.
        if (application == null) {
            Intrinsics.checkNotNullParameter(application, "application");
            throw null;
        }
    }
}
