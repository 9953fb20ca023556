package app.tags;

import app.network.ThreadPools;
import app.network.UiStateHolder;

import h.p.r;

import java.util.ArrayList;

/**
 * Hands a TagsLoader sharing tagsLiveData and uiState to the shared single-thread executor.
 */
public final class TagsViewModel extends UiStateHolder {

    public final r<ArrayList<GroupModel>> tagsLiveData = new r<>();

    public final void loadTags() {
        ThreadPools.instance.getSingleThreadExecutor()
                .execute(new TagsLoader(tagsLiveData, uiState));
    }

}
