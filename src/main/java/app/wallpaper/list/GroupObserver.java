/*
 * Takes each group list sent by the view model's LiveData, copies it into the fragment's shared
 * groupModels list, and asks the RecyclerView's adapter to redraw every row.
 */
package app.wallpaper.list;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

public final class GroupObserver<T> implements Observer {

    public final GroupListFragment fragment;

    public GroupObserver(GroupListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object t) {
        ArrayList groupModelArrayList = (ArrayList) t;
        fragment.groupModels.clear();
        fragment.groupModels.addAll(groupModelArrayList);

        // If the list view or its adapter is not there yet, the copied data is still kept and
        // appears once an adapter over groupModels is attached.
        RecyclerView recyclerView = (RecyclerView) fragment.findViewById(ViewIds.recyclerViewCommon);
        if (recyclerView != null) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
