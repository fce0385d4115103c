/*
 * Shows the verb list in MainActivity, filtered either by the saved verb selection or by a search
 * query, and keeps MainActivity.verbs matched to what is shown. onCreate loads settings.
 * onCreateView builds the list, attaches the item listener and adapter, and syncs the drawer
 * spinner to the saved selection. Afterwards, the spinner's listener and the search callbacks
 * rebuild or refill the adapter.
 */
package com.fennonix.german.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.fennonix.german.R;
import com.fennonix.german.adapter.VerbListAdapter;
import com.fennonix.german.settings2.AppSettings;
import com.fennonix.german.settings2.PreferenceSettings;
import com.fennonix.german.data.WordDatabase;

import java.util.List;

public class VerbListFragment extends SpeechFragment implements SearchView.OnQueryTextListener {
    /**
     * Static search text; when it is null or blank, the list follows the saved selection instead.
     */
    private static String filter;

    private View rootView;

    private WordDatabase verbRepository;

    PreferenceSettings settingsManager;
    AppSettings settings;

    ListView verbListView;
    private SearchView searchView;
    private VerbListAdapter adapter;
    private List verbs;

    /**
     * Fills MainActivity.verbs from the search filter when it has non-blank text, otherwise from
     * the saved selection, and returns that shared list.
     */
    private List getFilteredVerbs() {
        if (filter == null || filter.trim().isEmpty()) {
            loadVerbsForFilter();
        } else {
            MainActivity.verbs = verbRepository.searchWords(filter);
        }
        return MainActivity.verbs;
    }

    private void initViews(View v) {
        verbRepository = new WordDatabase(getActivity());
        verbs = verbRepository.searchWords(null);
        settingsManager = new PreferenceSettings(getActivity());
        verbListView = (ListView) v.findViewById(R.id.fennoNixList_list_listView);
        verbs = verbRepository.searchWords(null);
        verbListView.setOnItemClickListener(new VerbItemClickListener(this));
        // Relies on settingsManager and verbListView assigned above, and on settings loaded in
        // onCreate, which runs before onCreateView.
        setupAdapter(getActivity());

        if (filter != null && !filter.isEmpty()) {
            Toast.makeText(getActivity(), getResources().getString(R.string.filter_msg) + " " + filter, Toast.LENGTH_SHORT).show();
        }
        ((MainActivity) getActivity()).getSpinner().setOnItemSelectedListener(new FilterSelectionListener(this));
        // Spinner order: selected, all, unselected
        switch (settings.getVerbSelection()) {
            case ALL_VERBS: {
                ((MainActivity) getActivity()).getSpinner().setSelection(1);
                break;
            }
            case SELECTED_VERBS: {
                ((MainActivity) getActivity()).getSpinner().setSelection(0);
                break;
            }
            case UNSELECTED_VERBS: {
                ((MainActivity) getActivity()).getSpinner().setSelection(2);
                break;
            }
            default: {}
        }
    }

    public void scrollToSavedPosition() {
        // Puts the saved row at the top, offset by the list's own top; for example, a launch count
        // of 12 shows row 12 first.
        verbListView.setSelectionFromTop(settings.getLaunchCount(), verbListView.getTop());
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup view, Bundle bundle) {
        // Inflated with a null parent, so the container's layout params are not applied.
        rootView = layoutInflater.inflate(R.layout.fragment_verb_list, null);
        initViews(rootView);

        return rootView;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // settings must be loaded here, because initViews reads getVerbSelection during
        // onCreateView.
        settingsManager = new PreferenceSettings(getActivity());
        settings = settingsManager.loadSettings();
        try {
            setHasOptionsMenu(true);
        } catch (Exception ex) {

        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.list_verb, menu);

        MenuItem searchVerbItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchVerbItem);
        searchView.setQueryHint(getActivity().getResources().getString(R.string.search_verb_hint));
        searchView.setOnQueryTextListener(this);
    }

    /**
     * Reads the saved selection and replaces MainActivity.verbs with all, selected or unselected
     * words; any other value leaves the list unchanged.
     */
    public void loadVerbsForFilter() {
        settingsManager = new PreferenceSettings(getActivity());
        settings = settingsManager.loadSettings();
        settings = settingsManager.loadSettings();
        switch (settings.getVerbSelection()) {
            case ALL_VERBS: {
                MainActivity.verbs = verbRepository.searchWords(null);
                break;
            }
            case SELECTED_VERBS: {
                MainActivity.verbs = verbRepository.searchSelectedWords(null);
                break;
            }
            case UNSELECTED_VERBS: {
                MainActivity.verbs = verbRepository.searchUnselectedWords(null);
                break;
            }
            default: {}
        }
    }

    /**
     * Rebuilds the list from scratch: a new adapter over the filtered verbs, followed by a scroll
     * to the saved launch count.
     */
    public void setupAdapter(Activity activity) {
        loadVerbsForFilter();
        adapter = new VerbListAdapter(getSpeechActivity(), getFilteredVerbs());
        verbListView.setAdapter(adapter);
        scrollToSavedPosition();
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // An empty query restores the list for the saved selection; any other text searches all
        // words, ignoring the selection.
        if (newText == null || newText.isEmpty()) {
            settings = settingsManager.loadSettings();
            switch (settings.getVerbSelection()) {
                case ALL_VERBS: {
                    verbs = verbRepository.searchWords(null);
                    break;
                }
                case SELECTED_VERBS: {
                    verbs = verbRepository.searchSelectedWords(null);
                    break;
                }
                case UNSELECTED_VERBS: {
                    verbs = verbRepository.searchUnselectedWords(null);
                    break;
                }
                default: {}
            }
        }
        else {
            verbs = verbRepository.searchWords(newText);
        }
        // Refills the existing adapter instead of creating a new one, and sets MainActivity.verbs
        // to the same list so it matches the rows shown.
        adapter.setVerbs(verbs);
        MainActivity.verbs = verbs;
        // Returning false leaves the search view's default handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning true marks submit as handled, so the search view takes no default action;
        // filtering has already happened on each text change.
        return true;
    }
}
