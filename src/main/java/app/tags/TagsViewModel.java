package app.tags;

import app.network.ThreadPools;
import app.network.UiStateHolder;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

/**
 * Hands a TagsLoader sharing tagsLiveData and uiState to the shared single-thread executor.
 */
public final class TagsViewModel extends UiStateHolder {

    public final MutableLiveData<ArrayList<GroupModel>> tagsLiveData = new MutableLiveData<>();

    public final void loadTags() {
        ThreadPools.instance.getSingleThreadExecutor()
                .execute(new TagsLoader(tagsLiveData, uiState));
    }

}
