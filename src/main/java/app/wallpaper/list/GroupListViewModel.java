package app.wallpaper.list;

import android.app.Application;

import androidx.annotation.NonNull;

import app.base.BaseViewModel;
import app.network.UiState;
import app.groups.GroupModel;
import app.groups.GroupsRepository;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

/**
 * ViewModel class to collect all the user group(pool).
 */
public final class GroupListViewModel extends BaseViewModel {

    /**
     * Field initializers run before this body, so repository is already built when loadGroups is
     * called.
     */
    public GroupListViewModel(@NonNull Application application) {
        super(application);
        repository.loadGroups();
    }

    /**
     * Created per ViewModel instance, so each one loads its own groups.
     */
    public final GroupsRepository repository = new GroupsRepository();

    public final MutableLiveData<ArrayList<GroupModel>> getGroupModels() {
        return groupLiveData;
    }

    /**
     * Captures the repository's groupsLiveData reference once, at construction.
     */
    public final MutableLiveData<ArrayList<GroupModel>> groupLiveData = repository.groupsLiveData;

    @Override
    public MutableLiveData<UiState> getUiState() {
        // UI state comes straight from the repository, not from this ViewModel.
        return repository.uiState;
    }
}
