package h.p;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/**
 * Stand-in: androidx.lifecycle.AndroidViewModel under its obfuscated name.
 */
public abstract class a extends AndroidViewModel {
    public a(Application application) {
        super(application);
    }

    /** getApplication. */
    public Application c() {
        return getApplication();
    }
}
