package app.wallpaper.tags;

import android.app.Application;

import app.base.BaseViewModel;
import app.network.UiState;
import app.tags2.TagsViewModel;

import h.p.r;

import java.util.ArrayList;

public final class TagViewModel extends BaseViewModel {
    public final TagsViewModel repository = new TagsViewModel();

    public final r<ArrayList<String>> tags;

    public final r<ArrayList<String>> getTags() {
        return this.tags;
    }

    public TagViewModel(Application application) {
        super(application);

        // tags is taken from the repository before loadTags runs, so observers receive whatever
        // that call publishes.
        TagsViewModel source = repository;
        tags = source.tags;
        source.loadTags();
    }

    @Override
    public r<UiState> getUiState() {
        return repository.uiState;
    }
}
