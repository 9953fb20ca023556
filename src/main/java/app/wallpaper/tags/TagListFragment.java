/*
 * Screen that lists tags from TagViewModel in a vertical RecyclerView. In onActivityCreated it
 * gets the view model, builds the adapter over the fragment's tagModels list, and then observes
 * the tags LiveData. TagListObserver refills that list and notifies the adapter. View lookups go
 * through a cache that is emptied when the view is destroyed.
 */
package app.wallpaper.tags;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;
import app.base.BaseFragment;
import app.core.ListDividerDecoration;

import com.quavitec.flickrwallpaper.R;


import java.util.ArrayList;
import java.util.HashMap;

public final class TagListFragment extends BaseFragment {
    /**
     * This list is mutated in place and never reassigned, so the adapter's reference to it stays
     * valid.
     */
    public final ArrayList<String> tagModels = new ArrayList<>();
    public TagViewModel viewModel;
    public HashMap viewCache;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ViewModelProviders scopes the view model to this fragment, so the loaded tags outlive
        // configuration changes.
        viewModel = ViewModelProviders.of(this).get(TagViewModel.class);
        observeState(viewModel);

        Context context = getContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        TagAdapter tagAdapter = new TagAdapter(tagModels, new TagSelectListener(this, layoutManager));
        RecyclerView recyclerView = (RecyclerView) findViewById(ViewIds.recyclerViewCommon);
        if (recyclerView != null) {
            // Content changes do not change the RecyclerView's own size, so a refill does not
            // force a full relayout of the parent.
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(layoutManager);
            Context viewContext = recyclerView.getContext();
            if (viewContext == null) {
                throw new NullPointerException();
            }

            recyclerView.addItemDecoration(new ListDividerDecoration(viewContext, R.drawable.line_divider));
            recyclerView.setAdapter(tagAdapter);
        }

        // Observing through the view lifecycle owner drops the observer when the view is
        // destroyed. The adapter is set before this line, so the first value can be shown.
        viewModel.getTags().observe(getViewLifecycleOwner(), new TagListObserver(this));

    }

    // Looks a view up once and keeps it in the cache.
    @Override
    public View findViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        // Ids are boxed as Integer keys. A lookup that found null is stored too, but it is
        // repeated on the next call because null reads as a miss.
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            // Before the view is created or after it is destroyed, there is no root, and null is
            // returned without caching.
            if (root == null) {
                return null;
            }

            View found = root.findViewById(id);
            view = found;
            viewCache.put(id, found);
        }

        return view;
    }

    @Override
    public View onCreateView(LayoutInflater factory, ViewGroup group, Bundle bundle) {

        return factory.inflate(R.layout.list_common_fragment, group, false);
    }


    @Override
    public void onLoadCompleted() {
        // Clearing the cache stops views from a destroyed layout being returned once a new view is
        // created.
        if (viewCache != null) {
            viewCache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared after the view is gone, so the next view's lookups start fresh.
        onLoadCompleted();
    }
}
