/*
 * Inflates the training screen: a two-column vertical staggered grid whose adapter receives a
 * StartTrainingListener, plus a line showing how many verbs are selected. A SelectedVerbsUpdater
 * posted to that text view fills in the count. It therefore runs on the UI thread after this
 * method returns, not during view creation.
 */
package com.fennonix.german.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennonix.german.R;
import com.fennonix.german.adapter.VerbGridAdapter;

public class TrainingGridFragment extends android.support.v4.app.Fragment {
    private View rootView;
    private StaggeredGridLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private VerbGridAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_grid_training, container, false);

        // Staggered grid view
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);

        // Declares that adapter changes do not alter the RecyclerView's own size, so it can skip
        // relaying itself out when items change.
        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // adding adapter to recyclerview
        adapter = new VerbGridAdapter(new StartTrainingListener(this));

        recyclerView.setAdapter(adapter);

        TextView selectedTextView = (TextView) rootView.findViewById(R.id.selected_verbs_textView);

        selectedTextView.post(new SelectedVerbsUpdater(this, selectedTextView));

        return rootView;
    }
}
