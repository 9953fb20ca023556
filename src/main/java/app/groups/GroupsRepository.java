package app.groups;

import app.network.ThreadPools;
import app.network.UiStateHolder;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

/**
 * Hands a GroupsLoader sharing groupsLiveData and uiState to the shared single-thread executor.
 */
public final class GroupsRepository extends UiStateHolder {

    public final MutableLiveData<ArrayList<GroupModel>> groupsLiveData = new MutableLiveData<>();

    public final void loadGroups() {
        ThreadPools.instance.getSingleThreadExecutor()
                .execute(new GroupsLoader(groupsLiveData, uiState));
    }

}
