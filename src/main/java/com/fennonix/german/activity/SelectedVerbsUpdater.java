/*
 * Runnable that counts the selected words in a new word database instance and writes that count
 * into the text view through a formatted string resource. It reads the database on whatever thread
 * runs it.
 */
package com.fennonix.german.activity;

import android.widget.TextView;

import com.fennonix.german.R;
import com.fennonix.german.data.WordDatabase;

class SelectedVerbsUpdater implements Runnable {
    final TrainingGridFragment fragment;
    final TextView textView;

    SelectedVerbsUpdater(TrainingGridFragment fragment, TextView textView) {
        this.fragment = fragment;
        this.textView = textView;
    }

    @Override
    public void run() {
        WordDatabase wordDatabase = new WordDatabase(fragment.getActivity());
        int selectedWords = wordDatabase.countSelectedWords();
        textView.setText(fragment.getString(R.string.selected_verbs_trainings, selectedWords));
    }
}
