/*
 * Exposes the repository's tags and UI-state LiveData and starts one tag load when the view model
 * is built.
 */
package app.wallpaper.tags;

import android.app.Application;

import app.base.BaseViewModel;
import app.network.UiState;
import app.tags.TagsRepository;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

public final class TagViewModel extends BaseViewModel {
    public final TagsRepository repository = new TagsRepository();

    public final MutableLiveData<ArrayList<String>> tags;

    public final MutableLiveData<ArrayList<String>> getTags() {
        return this.tags;
    }

    public TagViewModel(Application application) {
        super(application);

        // tags is the repository's own LiveData. It is taken before loadTags, so getTags returns
        // the object the load writes to.
        tags = repository.tags;
        repository.loadTags();
    }

    @Override
    public MutableLiveData<UiState> getUiState() {
        return repository.uiState;
    }
}
