/*
 * Shows downloaded images in a staggered grid and lets the user open one in the viewer or delete
 * them all. onActivityCreated gets the view model, sizes the columns from a preference and the
 * screen width, and attaches the adapter to downloadedImages. Only once storage write permission
 * is held does it refresh and call loadDownloads, whose LiveData observer refills that list.
 * Without permission the request goes out under code 131, and onRequestPermissionsResult repeats
 * the refresh and load. The viewer is started under code 107, and the position it returns is
 * scrolled into view.
 */
package app.downloads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.base.BaseFragment;
import app.core.Preferences;
import app.network.ThreadPools;
import app.resources.ViewIds;

import com.quavitec.flickrwallpaper.R;
import com.quavitec.flickrwallpaper.ui.main.downloads.viewer.DownloadsViewerActivity;
import com.quavitec.flickrwallpaper.repositories.download.DownloadedImage;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * A subclass of [BaseFragment] that displays downloaded images in a grid view
 */
public final class DownloadsFragment extends BaseFragment implements DownloadsCallbacks {
    /**
     * Assigned in onActivityCreated; any read before that hits the uninitialized-property
     * exception, including reads from DeleteAllClickListener.
     */
    public DownloadsViewModel viewModel;

    /**
     * The list given to the grid adapter; the observer in loadDownloads clears and refills it in
     * place rather than replacing it.
     */
    public final ArrayList<DownloadedImage> downloadedImages = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            throw null;
        }
        return inflater.inflate(R.layout.recyclerview_layout, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to this fragment by ViewModelProviders, so lookups from the same fragment get the
        // same model.
        this.viewModel = ViewModelProviders.of(this).get(DownloadsViewModel.class);

        DownloadsViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        observeState(viewModel);

        // Column count from preferences, default 3; it sets both the span count and the cell width
        // below.
        int noOfImages = Preferences.companion.getInstance().getInt("no_of_images_in_row", 3);
        Point size = new Point(0, 0);
        Activity activity = this.getActivity();
        if (activity != null) {
            WindowManager windowManager = activity.getWindowManager();
            if (windowManager != null) {
                Display display = windowManager.getDefaultDisplay();
                if (display != null) {
                    // If the activity, window manager or display is missing, size stays 0 by 0 and
                    // the computed width is 0.
                    display.getSize(size);
                }
            }
        }

        int width;
        try {
            // Integer division of the screen width: a 1080-pixel screen with 3 columns gives 360,
            // and with 4 columns gives 270.
            width = size.x / noOfImages;
        }
        catch (ArithmeticException e) {
            // Reached only when the preference holds 0 columns, since integer division by zero
            // throws.
            width = 200;
        }

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(noOfImages, StaggeredGridLayoutManager.VERTICAL);
        // Lets the layout manager move items between spans to close gaps left by items of
        // differing heights.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);

        RecyclerView recyclerView = (RecyclerView) this.findViewById(ViewIds.recyclerViewCommon);
        if (recyclerView != null) {
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(layoutManager);
            // The fragment is passed as the DownloadsCallbacks, through which openImageViewer can
            // be reached.
            recyclerView.setAdapter(new DownloadsAdapter(downloadedImages, width, 0, this));
        }

        // Without a context, neither the load nor the permission request happens.
        Context it = this.getContext();
        if (it != null) {
            Context context = it;
            if (it == null) {
                Intrinsics.checkNotNullParameter(it, "context");
                throw null;
            }

            boolean granted = ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
            if (granted) {
                viewModel = this.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }

                viewModel.refresh();
                // refresh hands the context reference to the repository; loadDownloads then
                // attaches the observer that copies each new list into downloadedImages.
                this.loadDownloads();
            }
            else {
                String[] perms = new String[1];
                perms[0] = "android.permission.WRITE_EXTERNAL_STORAGE";
                // 131 is the code onRequestPermissionsResult checks; nothing loads until that
                // callback sees the permission granted.
                this.requestPermissions(perms, 131);
            }
        }
    }

    /**
     * Holds views by id for findViewById and is cleared in onDestroyView, so lookups never return
     * views of a destroyed layout.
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
            if (this.getView() == null) {
                return null;
            }
            view = this.getView().findViewById(id);
            // Misses are cached even when the result is null, so an absent id is searched again on
            // each call.
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Here onLoadCompleted only clears viewCache.
        this.onLoadCompleted();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (menu == null) {
            Intrinsics.checkNotNullParameter(menu, "menu");
            throw null;
        }

        if (inflater == null) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            throw null;
        }

        // Item id 41 is matched in onOptionsItemSelected. The item stays in the overflow menu.
        menu.add(0, 41, 0, R.string.delete_all)
                .setIcon(R.drawable.ic_delete_white_24dp)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item == null) {
            Intrinsics.checkNotNullParameter(item, "item");
            throw null;
        }
        else if (item.getItemId() == 41) {
            // The dialog's delete button runs DeleteAllClickListener; cancel has no listener and
            // only dismisses it.
            Context it = this.getContext();
            if (it != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(it);
                builder.setTitle(R.string.app_name);
                builder.setMessage(R.string.confirm_delete_all_downloads);
                builder.setPositiveButton(R.string.delete, new DeleteAllClickListener(it, this));
                builder.setNegativeButton(R.string.cancel, null);
                builder.create().show();
            }
        }

        // false is returned for every item, including 41, so normal menu processing continues
        // after the dialog is shown.
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissions == null) {
            Intrinsics.checkNotNullParameter(permissions, "permissions");
            throw null;
        }

        if (grantResults == null) {
            Intrinsics.checkNotNullParameter(grantResults, "grantResults");
            throw null;
        }

        // Both the initial request in onActivityCreated and the delete-all dialog use 131, so
        // either path ends here.
        if (requestCode == 131) {
            Context it = this.getContext();
            if (it != null) {
                Context context = it;
                if (it == null) {
                    Intrinsics.checkNotNullParameter(it, "context");
                    throw null;
                }

                // The grant is read back with checkSelfPermission rather than from grantResults;
                // on denial nothing is loaded.
                boolean granted = ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
                if (granted) {
                    // After a 100 ms delay, refresh and observation are handed to the main thread
                    // executor, as LiveData.observe must run on the main thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            ThreadPools.instance.getMainThreadExecutor().execute(new Runnable() {
                                @Override
                                public final void run() {
                                    // viewModel is read when the posted task runs, not when it was
                                    // posted.
                                    DownloadsViewModel viewModel = DownloadsFragment.this.viewModel;
                                    if (viewModel == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                        throw null;
                                    }

                                    viewModel.refresh();
                                    DownloadsFragment.this.loadDownloads();
                                }
                            });
                        }
                    }, 100L);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 107 is handled, and a position is read only on RESULT_OK.
        if (requestCode == 107) {
            // -1 marks no position; it fails the range check below, so no scroll happens.
            int position = -1;
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // Example: the viewer returning position 5 with 12 images loaded scrolls the
                    // grid to item 5; position 12 or a missing extra is ignored.
                    position = data.getIntExtra("position", -1);
                }

                // Scroll to the position reported back, if it is still in the list
                if (position >= 0 && position < this.downloadedImages.size()) {
                    RecyclerView recyclerView = (RecyclerView) this.findViewById(ViewIds.recyclerViewCommon);
                    if (recyclerView != null) {
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        if (layoutManager != null) {
                            // The RecyclerView is looked up again through viewCache, which yields
                            // the same instance checked above.
                            layoutManager.smoothScrollToPosition((RecyclerView) this.findViewById(ViewIds.recyclerViewCommon), null, position);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the framework does not call onCreateOptionsMenu, and the delete-all
        // item would not appear.
        setHasOptionsMenu(true);
    }

    /**
     * Opens the downloads viewer at the tapped image; its position comes back in onActivityResult.
     */
    @Override
    public void openImageViewer(int position) {
        Intent intent = new Intent(getContext(), DownloadsViewerActivity.class);
        intent.putExtra("position", position);
        // 107 is the request code onActivityResult matches before reading the viewer's returned
        // position.
        startActivityForResult(intent, 107);
    }

    /**
     * Static accessor the observer in loadDownloads uses to reach downloadedImages.
     */
    public static final ArrayList getDownloadedImages(DownloadsFragment fragment) {
        return fragment.downloadedImages;
    }

    public final void loadDownloads() {
        // Must run after onActivityCreated has set viewModel; both callers reach it only once
        // permission is held.
        DownloadsViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        // The observer is bound to the view's lifecycle, so a recreated view replaces it, and runs
        // on every change in the downloads list.
        viewModel.getDownloads().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object obj) {
                // Each emission is the whole current list, not a change set, hence the
                // clear-then-add below.
                List downloads = (List)obj;
                RecyclerView recyclerView = (RecyclerView) DownloadsFragment.this.findViewById(ViewIds.recyclerViewCommon);
                if (recyclerView != null) {
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    // Nothing is copied unless the adapter is attached, so an emission after the
                    // view is gone is dropped.
                    if (adapter != null) {
                        getDownloadedImages(DownloadsFragment.this).clear();
                        Collection items;
                        // A null emission empties the grid instead of keeping stale items.
                        if (downloads == null) {
                            items = new ArrayList();
                        }
                        else {
                            items = downloads;
                        }

                        getDownloadedImages(DownloadsFragment.this).addAll(items);
                        // Every item is rebound, since the list was rebuilt from scratch.
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Companion class for creating [DownloadsFragment] instances
     */
    public static final class DownloadsFragmentFactory {
        /**
         * Each call returns a new fragment with no arguments.
         */
        public final DownloadsFragment newInstance() {
            return new DownloadsFragment();
        }

        public DownloadsFragmentFactory(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Shared factory instance; the marker argument is unused and is passed as null.
     */
    public static final DownloadsFragmentFactory Companion = new DownloadsFragmentFactory(null);
}
