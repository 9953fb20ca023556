package app.wallpaper.tags;

import androidx.recyclerview.widget.LinearLayoutManager;

// The click handling for this callback lives in TagAdapter.TagViewHolder.
public final class TagSelectListener implements TagAdapter.TagClickCallback {

    /**
     * The tag adapter's click handler reads the tags and the activity through this fragment.
     */
    public final TagListFragment fragment;


    public TagSelectListener(TagListFragment fragment, LinearLayoutManager layoutManager) {
        this.fragment = fragment;
    }

}
