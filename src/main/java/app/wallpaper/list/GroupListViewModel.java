package app.wallpaper.list;

import android.app.Application;

import androidx.annotation.NonNull;

import app.base.BaseViewModel;
import app.network.UiState;
import app.tags.GroupModel;
import app.tags.TagsViewModel;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

/**
 * ViewModel class to collect all the user group(pool).
 */
public final class GroupListViewModel extends BaseViewModel {

    /**
     * Field initializers run before this body, so repository is already built when loadTags is
     * called.
     */
    public GroupListViewModel(@NonNull Application application) {
        super(application);
        repository.loadTags();
    }

    /**
     * Created per ViewModel instance, so each one loads its own tags.
     */
    public final TagsViewModel repository = new TagsViewModel();

    public final MutableLiveData<ArrayList<GroupModel>> getGroupModels() {
        return groupLiveData;
    }

    /**
     * Captures the repository's tagsLiveData reference once, at construction.
     */
    public final MutableLiveData<ArrayList<GroupModel>> groupLiveData = repository.tagsLiveData;

    @Override
    public MutableLiveData<UiState> getUiState() {
        // UI state comes straight from the repository, not from this ViewModel.
        return repository.uiState;
    }
}
