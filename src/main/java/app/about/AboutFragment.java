/*
 * Shows the about screen: onCreateView inflates the layout, then onActivityCreated fills in the
 * version line and wires the rate and share rows. Views are looked up through findViewById, which
 * keeps found views in viewCache. onDestroyView clears that cache through onLoadCompleted, so a
 * recreated view is searched afresh instead of returning views from the destroyed one.
 */
package app.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.BaseFragment;
import app.core.WallpaperUtils;
import app.resources.ViewIds;

import com.quavitec.flickrwallpaper.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

/**
 * The about page with app info about the app
 */
public final class AboutFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A null inflater fails here through the Kotlin null check, which throws before the
        // explicit throw is reached.
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            throw null;
        }

        return inflater.inflate(R.layout.about_fragment, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        TextView txtVersion = (TextView) findViewById(ViewIds.txtVersion);
        if (txtVersion != null) {
            // The version string resource is formatted with the fixed value "3.3" as its single
            // argument.
            txtVersion.setText(this.getString(R.string.app_version, new Object[]{"3.3"}));
        }

        RelativeLayout relOpenInPlayStore = (RelativeLayout) findViewById(ViewIds.relOpenInPlayStore);
        if (relOpenInPlayStore != null) {
            // Each row is wired only if it is found, so a layout without one of them just leaves
            // it inert.
            relOpenInPlayStore.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The context is read at click time, not captured when the listener is set.
                    WallpaperUtils.Companion.rateApp(AboutFragment.this.getContext());
                }
            });
        }

        RelativeLayout relShareAppLink = (RelativeLayout) findViewById(ViewIds.relShareAppLink);
        if (relShareAppLink != null) {
            relShareAppLink.setOnClickListener(ShareAppClickListener.INSTANCE);
        }
    }

    /**
     * Keyed by view id; stays null until the first lookup creates it.
     */
    public HashMap viewCache;

    @Override
    public void onLoadCompleted() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View findViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View)this.viewCache.get(id);
        if (view == null) {
            // Before the view is created there is nothing to search, so null is returned and nothing is
            // cached.
            if (this.getView() == null) {
                return null;
            }
            view = this.getView().findViewById(id);
            // A miss is stored even when the search found nothing, so that id is searched again on
            // every call.
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.onLoadCompleted();
    }
}
