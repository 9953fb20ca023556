/*
 * Copies each tags list delivered by the LiveData into the fragment's tagModels and tells the
 * adapter to redraw. The list object itself is kept, because the adapter holds the same reference.
 */
package app.wallpaper.tags;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

public final class TagListObserver<T> implements Observer {

    public final TagListFragment fragment;


    public TagListObserver(TagListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        ArrayList tags = (ArrayList) obj;

        this.fragment.tagModels.clear();
        fragment.tagModels.addAll(tags);
        // If the view or its adapter is not there yet, the data is still stored and shows up once
        // the adapter binds it.
        RecyclerView recyclerView = (RecyclerView) this.fragment.findViewById(ViewIds.recyclerViewCommon);
        if (recyclerView != null) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null) {
                // tell the adapter's observers that the data changed
                adapter.notifyDataSetChanged();
            }
        }

    }
}
