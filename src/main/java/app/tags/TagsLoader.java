/*
 * Publishes a fixed list of tag names through LiveData without any network or database access. run
 * posts a UiState whose first flag is true, builds and posts the list, then posts a UiState whose
 * first flag is false. Callers observe the two LiveData objects passed to the constructor.
 */
package app.tags;

import app.network.UiState;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class TagsLoader implements Runnable {

    public final MutableLiveData<ArrayList<String>> tagsLiveData;
    public final MutableLiveData<UiState> uiState;

    /**
     * Both targets are required. A null argument throws NullPointerException naming that
     * parameter.
     */
    public TagsLoader(MutableLiveData<ArrayList<String>> tagsLiveData,
            MutableLiveData<UiState> uiState) {
        if (tagsLiveData == null) {
            Intrinsics.checkNotNullParameter(tagsLiveData, "tagsLiveData");
            throw null;
        }
        if (uiState == null) {
            Intrinsics.checkNotNullParameter(uiState, "uiState");
            throw null;
        }
        this.tagsLiveData = tagsLiveData;
        this.uiState = uiState;
    }

    @Override
    public void run() {
        // Everything except the first flag and the last argument matches the closing post. The
        // fifth and sixth positions hold the values PhotosLoader uses for errorMessage and
        // endReached, here null and false.
        uiState.postValue(new UiState(
                true,
                false,
                false,
                false,
                null,
                false,
                62
        ));
        // A fresh list on each run, so a list posted earlier is never changed. It holds 71 entries
        // in insertion order, and near-duplicates such as Flower and Flowers stay separate items.
        ArrayList<String> tags = new ArrayList<>();
        tags.add("Airplane");
        tags.add("Animal");
        tags.add("Art");
        tags.add("Bar");
        tags.add("Beautiful");
        tags.add("Beach");
        tags.add("Bicycle");
        tags.add("Bikes");
        tags.add("Bird");
        tags.add("BlackAndWhite");
        tags.add("Blue");
        tags.add("Bridge");
        tags.add("Buildings");
        tags.add("BW");
        tags.add("Car");
        tags.add("Cat");
        tags.add("Child");
        tags.add("Christmas");
        tags.add("City");
        tags.add("Clouds");
        tags.add("Colour");
        tags.add("Dog");
        tags.add("Family");
        tags.add("Flower");
        tags.add("Flowers");
        tags.add("Fog");
        tags.add("Food");
        tags.add("Garden");
        tags.add("Green");
        tags.add("House");
        tags.add("Human");
        tags.add("Lake");
        tags.add("Landscape");
        tags.add("Leaf");
        tags.add("Light");
        tags.add("Macro");
        tags.add("Moon");
        tags.add("Music");
        tags.add("Nature");
        tags.add("New");
        tags.add("National");
        tags.add("Night");
        tags.add("Old");
        tags.add("Orange");
        tags.add("OutSide");
        tags.add("Park");
        tags.add("People");
        tags.add("Pink");
        tags.add("Portrait");
        tags.add("Pubg");
        tags.add("Rain");
        tags.add("Red");
        tags.add("River");
        tags.add("Sea");
        tags.add("SeaScape");
        tags.add("Shadow");
        tags.add("Sky");
        tags.add("Snow");
        tags.add("Street");
        tags.add("Summer");
        tags.add("Sun");
        tags.add("Sunset");
        tags.add("Tree");
        tags.add("Trees");
        tags.add("Water");
        tags.add("Wall");
        tags.add("White");
        tags.add("Window");
        tags.add("Winter");
        tags.add("XMas");
        tags.add("Yellow");
        // postValue, unlike setValue, may be called from any thread, so run need not execute on
        // the main thread. The list is posted before the closing state.
        tagsLiveData.postValue(tags);
        // The closing state clears the first flag set at the start, and again passes no error
        // message and endReached false.
        uiState.postValue(new UiState(
                false,
                false,
                false,
                false,
                null,
                false,
                63
        ));
    }
}
