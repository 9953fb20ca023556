/*
 * Saves the hour picked in the hour spinner and rebuilds the minute choices for that hour. The
 * minutes list, the selected index and the minutes adapter are shared with the caller, so the list
 * is refilled in place, the index is recomputed, the adapter is notified, and only then is the
 * minute spinner moved to the index.
 */
package app.settings.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import app.resources.ViewIds;
import app.core.Preferences;

import kotlin.jvm.internal.Ref;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.Iterator;

public final class HourSelectedListener implements AdapterView.OnItemSelectedListener {

    public final ArrayList hours;

    public final ArrayList minutes;

    public final Ref.IntRef selectedIndex;

    public final MinutesAdapter adapter;

    public final Preferences prefs;

    public final SettingsFragment fragment;


    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    public HourSelectedListener(SettingsFragment fragment,
                                Preferences prefs,
                                ArrayList hours,
                                ArrayList minutes,
                                Ref.IntRef selectedIndex,
                                MinutesAdapter adapter) {
        this.fragment = fragment;

        this.prefs = prefs;

        this.hours = hours;

        this.minutes = minutes;

        this.selectedIndex = selectedIndex;

        this.adapter = adapter;
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Preferences prefs = this.prefs;

        Object hour = this.hours.get(position);

        prefs.setString("dynamic_wall_hours", (String) hour);
        // The saved minute is read before the list is cleared, so it can be selected again if it
        // is still one of the new choices.
        String sh_minute = this.prefs.getString("dynamic_wall_minutes", "15");
        this.minutes.clear();
        // The first hour slot starts at 15 minutes and every other slot starts at 0. For example,
        // position 0 gives 15, 20, …, 55 (9 items) and position 1 gives 0, 5, …, 55 (12 items).
        int full = position == 0 ? 15 : 0;
        // Resetting to 0 means a saved minute outside the new range falls back to the first
        // choice. For example, "5" falls back when the range starts at 15.
        this.selectedIndex.element = 0;

        // minute choices from the first slot up to 55 in steps of 5
        IntProgression itr = RangesKt.step(new IntRange(full, 55), 5);


        int index = 0;

        Iterator iterator = itr.iterator();
        while (iterator.hasNext()) {
            int minute = ((IntIterator) iterator).nextInt();
            this.minutes.add(String.valueOf(minute));
            // The index counts list items, not minutes. With a start of 15, a saved "25" lands at
            // index 2.
            if (String.valueOf(minute).equals(sh_minute)) {
                this.selectedIndex.element = index;
            }

            ++index;
        }

        // The adapter is notified before setSelection so that the index refers to the refilled
        // list.
        this.adapter.notifyDataSetChanged();

        Spinner spnMinutes = (Spinner) this.fragment.findViewById(ViewIds.spnMinutes);
        if (spnMinutes != null) {
            spnMinutes.setSelection(this.selectedIndex.element);
        }

    }
}
