/*
 * Publishes a hard-coded list of groups through LiveData when run on a worker thread. It posts a
 * loading UiState, builds the list, posts it, then posts a finished UiState. Both LiveData holders
 * belong to the caller, as in GroupsRepository, so the repository's observers see each post on the
 * main thread.
 */
package app.groups;

import app.network.UiState;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Supplies a fixed, built-in list of groups; nothing is fetched, so every run yields the same 24
 * entries in the same order.
 */
public final class GroupsLoader implements Runnable {
    /**
     * Receives a freshly built list on each run, and the loader keeps no reference to it
     * afterwards.
     */
    public final MutableLiveData<ArrayList<GroupModel>> groupsLiveData;

    /**
     * Gets two posts per run, one opening the load and one closing it.
     */
    public final MutableLiveData<UiState> uiState;

    /**
     * Both holders are required; a null one throws at construction.
     */
    public GroupsLoader(MutableLiveData<ArrayList<GroupModel>> groupsLiveData, MutableLiveData<UiState> uiState) {
        if (groupsLiveData == null) {
            Intrinsics.checkNotNullParameter(groupsLiveData, "groupsLiveData");
            throw null;
        }

        if (uiState == null) {
            Intrinsics.checkNotNullParameter(uiState, "uiState");
            throw null;
        }

        this.groupsLiveData = groupsLiveData;
        this.uiState = uiState;
    }

    @Override
    public void run() {
        // The true first argument marks the load as running, and the closing post differs only in
        // that flag and the final number. postValue hands values to the main thread, and a second
        // post made before delivery replaces the first, so observers may see only the closing
        // state.
        this.uiState.postValue(new UiState(true, false, false, false, null, false, 62));

        // Each run builds a new list, so a later run never changes a list that is already
        // published.
        ArrayList<GroupModel> list = new ArrayList<>();
        // Each entry pairs a group id with its display title, in the order they are published.
        list.add(new GroupModel("1090052@N22", "Beaches & Landscapes"));
        list.add(new GroupModel("694160@N25", "Light Junkies"));
        list.add(new GroupModel("1982372@N25", "OGQ Backgrounds HD"));
        list.add(new GroupModel("1556935@N20", "Aircraft at Air Shows"));
        list.add(new GroupModel("34236781@N00", "Window seat please"));
        list.add(new GroupModel("52240205351@N01", "Beautiful Clouds"));
        list.add(new GroupModel("707430@N25", "Abstract Photos & Art"));
        list.add(new GroupModel("56189500@N00", "Japan Directory"));
        list.add(new GroupModel("51035655919@N01", "Secret Life of Plants"));
        list.add(new GroupModel("98634088@N00", "Flowers Group"));
        list.add(new GroupModel("44731327@N00", "Forced Perspective"));
        list.add(new GroupModel("577362@N24", "3D Creations"));
        list.add(new GroupModel("1124933@N22", "The Human Factor"));
        list.add(new GroupModel("52240714666@N01", "Abandoned"));
        list.add(new GroupModel("11252682@N00", "The World Through My Eyes"));
        list.add(new GroupModel("52241664802@N01", "Stick Figures in Peril"));
        list.add(new GroupModel("27393618@N00", "Urban Nature"));
        list.add(new GroupModel("78842177@N00", "Spectacular Landscapes"));
        list.add(new GroupModel("52240317764@N01", "Fog and Rain"));
        list.add(new GroupModel("16978849@N00", "Black and White"));
        list.add(new GroupModel("52241735229@N01", "Panoramas"));
        list.add(new GroupModel("387770@N21", "Animals"));
        list.add(new GroupModel("95309787@N00", "Flickritis - more than 71,814 people"));
        list.add(new GroupModel("80641914@N00", "Flickr's 100 Best"));

        // The list is handed to groupsLiveData before the closing uiState update, which follows the
        // loading state posted at the start.
        this.groupsLiveData.postValue(list);
        this.uiState.postValue(new UiState(false, false, false, false, null, false, 63));
    }
}
