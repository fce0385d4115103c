/*
 * Starts spelling training only when at least five words are selected in the word database;
 * otherwise it shows a short toast and stays. Before the training activity starts with a
 * slide-left transition, the hosting activity is finished.
 */
package com.fennonix.german.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.fennonix.german.R;
import com.fennonix.german.data.WordDatabase;

class StartTrainingListener implements View.OnClickListener {
    final TrainingGridFragment fragment;

    StartTrainingListener(TrainingGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        WordDatabase wordDatabase = new WordDatabase(fragment.getActivity());
        // For example, 4 selected words shows the toast, while 5 starts training.
        if (wordDatabase.countSelectedWords() >= 5) {
            fragment.getActivity().finish();
            Intent intent = new Intent(fragment.getActivity(), TrainingSpellingActivity.class);
            fragment.startActivity(intent);
            fragment.getActivity().overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
        } else
            Toast.makeText(fragment.getActivity(), R.string.more_then_4_verb,
                    Toast.LENGTH_SHORT).show();
    }
}
