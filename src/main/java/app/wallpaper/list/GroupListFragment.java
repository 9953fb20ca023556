/*
 * Shows the groups as a vertical list. Once the activity is created, it gets a GroupListViewModel
 * and sets up the RecyclerView with a divider and a GroupListAdapter over the shared groupModels
 * list. It then observes the view model's group LiveData through a GroupObserver, which refills
 * that same list. The adapter, the observer and the adapter's click handler all hold this one list
 * instance, so it is cleared and refilled in place rather than replaced. View lookups go through a
 * per-id cache, which is cleared when the view is destroyed.
 */
package app.wallpaper.list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import app.core.ListDividerDecoration;
import app.resources.ViewIds;
import app.groups.GroupModel;

import com.quavitec.flickrwallpaper.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows the list of groups.
 */
public final class GroupListFragment extends BaseFragment {
    /**
     * The adapter and GroupObserver both keep this exact instance by reference, so its contents
     * change but the object never does.
     */
    public final ArrayList<GroupModel> groupModels = new ArrayList<>();

    public GroupListViewModel viewModel;

    /**
     * Maps a boxed view id to the View found under getView(). The map is created lazily on the
     * first lookup.
     */
    public HashMap viewCache;

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //Initiate viewModel
        viewModel = ViewModelProviders.of(this).get(GroupListViewModel.class);

        observeState(viewModel);

        final Context context = getContext();

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);


        // This is the fragment's cached lookup. If the view is not there yet, the list setup is
        // skipped, but the LiveData below is still observed.
        RecyclerView recyclerView = (RecyclerView) findViewById(ViewIds.recyclerViewCommon);
        if (recyclerView != null) {
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(linearLayoutManager);

            Context context1 = recyclerView.getContext();
            if (context1 == null) {
                throw new NullPointerException();
            }
            //Set recycler view divider
            recyclerView.addItemDecoration(new ListDividerDecoration(context1, R.drawable.line_divider));

            //Call Adapter
            recyclerView.setAdapter(new GroupListAdapter(groupModels,
                    new GroupSelectionListener(this, linearLayoutManager)));
        }

        // Observer the LiveData.
        viewModel.getGroupModels().observe(getViewLifecycleOwner(), new GroupObserver<>(this));
    }

    @Override
    public View findViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A stored null reads the same as a missing entry, so an id that is not in the layout is
        // searched again on every call.
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = this.getView();
            // When getView() is null, null is returned and nothing is cached.
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            // Stores whatever the view search returned, including null.
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable final Bundle savedInstanceState) {

        //Set fragment layout
        return inflater.inflate(R.layout.list_common_fragment, container, false);
    }

    /**
     * Empties the cache but keeps the map, so the next lookup refills it from the current view.
     */
    @Override
    public void onLoadCompleted() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After super.onDestroyView(), the cache is cleared so that views looked up earlier are not returned
        // later.
        onLoadCompleted();
    }

}
