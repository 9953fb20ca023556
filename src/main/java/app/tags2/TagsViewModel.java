package app.tags2;

import app.network.ThreadPools;
import app.network.UiStateHolder;

import h.p.r;

import java.util.ArrayList;

public final class TagsViewModel extends UiStateHolder {

    public final r<ArrayList<String>> tags = new r<>();

    /**
     * Every call queues a fresh loader, so repeated calls rebuild and republish the list.
     */
    public final void loadTags() {
        ThreadPools.instance.getFixedThreadPool()
                .execute(new TagsLoader(tags, uiState));
    }
}
