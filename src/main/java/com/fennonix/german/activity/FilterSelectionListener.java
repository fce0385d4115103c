/*
 * Handles the filter spinner in MainActivity by mapping spinner position 0 to SELECTED_VERBS, 1 to
 * ALL_VERBS and 2 to UNSELECTED_VERBS in the persisted settings. It then closes the drawer and has
 * the list fragment rebuild its adapter. Settings are saved before setupAdapter runs, because
 * setupAdapter reloads them to decide which verbs to query.
 */
package com.fennonix.german.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennonix.german.settings2.AppSettings;
import com.fennonix.german.settings2.PreferenceSettings;
import com.fennonix.german.settings.VerbSelection;

class FilterSelectionListener implements android.widget.AdapterView.OnItemSelectedListener {
    final VerbListFragment fragment;

    FilterSelectionListener(VerbListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView adapterview, View view, int position, long id) {
        // Settings are loaded fresh on every selection rather than taken from the fragment's
        // fields, so the change is applied on top of the latest saved state.
        PreferenceSettings settingsManager = new PreferenceSettings(fragment.getActivity());
        AppSettings settings = settingsManager.loadSettings();

        // Any position above 2 falls through all three branches and changes nothing.
        if (position == 0) {
            settings.setVerbSelection(VerbSelection.SELECTED_VERBS);
            settingsManager.saveSettings(settings);
            // The drawer is closed only when both the host and the view are present.
            if (fragment.getActivity() != null && ((MainActivity) fragment.getActivity()).getDrawerLayout() != null) {
                ((MainActivity) fragment.getActivity()).getDrawerLayout().closeDrawers();
            }
            fragment.setupAdapter(fragment.getActivity());
        } else if (position == 1) {
            settings.setVerbSelection(VerbSelection.ALL_VERBS);
            settingsManager.saveSettings(settings);
            if (fragment.getActivity() != null && ((MainActivity) fragment.getActivity()).getDrawerLayout() != null) {
                ((MainActivity) fragment.getActivity()).getDrawerLayout().closeDrawers();
            }
            fragment.setupAdapter(fragment.getActivity());
        } else if (position == 2) {
            settings.setVerbSelection(VerbSelection.UNSELECTED_VERBS);
            settingsManager.saveSettings(settings);
            if (fragment.getActivity() != null && ((MainActivity) fragment.getActivity()).getDrawerLayout() != null) {
                ((MainActivity) fragment.getActivity()).getDrawerLayout().closeDrawers();
            }
            fragment.setupAdapter(fragment.getActivity());
        }
    }

    /**
     * Nothing happens when the spinner loses its selection; the last saved filter stays in force.
     */
    @Override
    public void onNothingSelected(AdapterView adapterview) {

    }
}
