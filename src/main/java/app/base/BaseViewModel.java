package app.base;

import android.app.Application;
import android.content.Context;

import app.network.UiState;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import j.p.b.e;

import java.lang.ref.WeakReference;

/**
 * Gives view models the application context and a uiState stream that BaseFragment.observeState
 * consumes.
 */
public abstract class BaseViewModel extends AndroidViewModel {
    public abstract MutableLiveData<UiState> getUiState();

    public final Context getAppContext() {
        Application app = this.getApplication();
        e.a(app, "getApplication<Application>()");
        Context context = app.getApplicationContext();
        e.a(context, "getApplication<Application>().applicationContext");
        return context;
    }

    public final WeakReference<Context> getContextRef() {
        // Builds a new WeakReference on each call, always to the application context and never to
        // an activity.
        return new WeakReference<>(this.getAppContext());
    }

    public BaseViewModel(Application application) {
        super(application);
        if (application == null) {
            e.a("application");
            throw null;
        }
    }
}
