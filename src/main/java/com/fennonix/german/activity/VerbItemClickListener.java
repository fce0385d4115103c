package com.fennonix.german.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fennonix.german.R;

/**
 * Opens the card screen for a tapped verb.
 */
class VerbItemClickListener implements AdapterView.OnItemClickListener {
    final VerbListFragment fragment;

    VerbItemClickListener(VerbListFragment verblistfragment) {
        super();
        fragment = verblistfragment;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View v1, int i, long l) {
        fragment.settings = fragment.settingsManager.loadSettings();
        // Saves the first visible row so scrollToSavedPosition can restore the scroll on return.
        fragment.settings.setLaunchCount(fragment.verbListView.getFirstVisiblePosition());
        fragment.settingsManager.saveSettings(fragment.settings);
        Intent intent = new Intent(fragment.j(), IrrVerbCardActivity.class);
        // The tapped row index is passed under the same "position" key that the cards use.
        intent.putExtra("position", i);
        fragment.j().startActivity(intent);
        fragment.j().overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }
}
