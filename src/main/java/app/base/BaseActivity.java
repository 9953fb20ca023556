/*
 * Base for the app's activities: it keeps isReady in step with connectivity, turns the toolbar's
 * home item into a back press, and shows one-button message dialogs through WallpaperUtils. In
 * onCreate it observes a NetworkLiveData built on the application context, with this activity as
 * lifecycle owner, so isReady follows connectivity changes until the activity is destroyed.
 * showErrorDialog is showMessageDialog with a fixed API-failure string.
 */
package app.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.MenuItem;

import com.quavitec.flickrwallpaper.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import app.core.NetworkLiveData;
import app.core.WallpaperUtils;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Only the connectivity observer writes this, and it stays false until the observer first
     * receives true.
     */
    public boolean isReady = false;

    public final void showMessageDialog(String message, WallpaperUtils.DialogCallback callback) {
        if (message == null) {
            Intrinsics.checkNotNullParameter(message, "message");
            throw null;
        }
        WallpaperUtils.Helper helper = WallpaperUtils.Companion;
        String appName = getString(R.string.app_name);
        String okText = getString(android.R.string.ok);
        // The app name becomes the title and OK the button text; every message passes the same
        // literal arguments.
        helper.showConfirmDialog(this, appName, message, okText, false, "", true, callback);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item == null) {
            Intrinsics.checkNotNullParameter(item, "item");
            throw null;
        }
        boolean handled = true;
        switch(item.getItemId()) {
            // The toolbar's up arrow acts like the system back button; any other item goes to the
            // superclass, which decides whether it was handled.
            case android.R.id.home:
                this.onBackPressed();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    public final void showErrorDialog(WallpaperUtils.DialogCallback callback) {
        String message = getString(R.string.msg_something_went_wrong_with_api);
        this.showMessageDialog(message, callback);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConnectivityManager cm = (ConnectivityManager)this.getSystemService(
            Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm != null?cm.getActiveNetworkInfo():null;
        boolean isConnected = activeNetwork != null?activeNetwork.isConnected():false;
        Context appContext = this.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(appContext, "applicationContext");
        (new NetworkLiveData(appContext)).observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean isConnected) {
                // Comparing with Boolean.TRUE through areEqual treats a null emission as not
                // connected instead of unboxing it.
                BaseActivity.this.isReady = Intrinsics.areEqual(isConnected, Boolean.TRUE);
            }
        });
    }
}
