/*
 * A GroupClickListener that carries the list fragment, so the adapter's click code can read its
 * groupModels and activity; the layout manager argument is accepted but not stored.
 */
package app.wallpaper.list;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

public final class GroupSelectionListener implements GroupListAdapter.GroupClickListener {

    public final GroupListFragment fragment;

    public GroupSelectionListener(@NonNull GroupListFragment groupListFragment,
                                  @NonNull LinearLayoutManager layoutManager) {
        this.fragment = groupListFragment;
    }
}
