/*
 * Holds live tag strings; loadTags hands that LiveData and the inherited uiState to a TagsLoader,
 * which runs on the shared fixed thread pool.
 */
package app.tags;

import app.network.ThreadPools;
import app.network.UiStateHolder;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

public final class TagsRepository extends UiStateHolder {

    public final MutableLiveData<ArrayList<String>> tags = new MutableLiveData<>();

    public final void loadTags() {
        ThreadPools.instance.getFixedThreadPool()
                .execute(new TagsLoader(tags, uiState));
    }
}
