/*
 * On a list tap, saves the list's first visible row as the launch count, which
 * VerbListFragment.scrollToSavedPosition later uses to restore the scroll. It then opens
 * IrrVerbCardActivity at the tapped position with a slide-left transition.
 */
package com.fennonix.german.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fennonix.german.R;

class VerbItemClickListener implements AdapterView.OnItemClickListener {
    final VerbListFragment fragment;

    VerbItemClickListener(VerbListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Settings are reloaded before writing, so the save does not overwrite other fields with
        // the fragment's older copy.
        fragment.settings = fragment.settingsManager.loadSettings();
        fragment.settings.setLaunchCount(fragment.verbListView.getFirstVisiblePosition());
        fragment.settingsManager.saveSettings(fragment.settings);
        Intent intent = new Intent(fragment.getActivity(), IrrVerbCardActivity.class);
        intent.putExtra("position", position);
        fragment.getActivity().startActivity(intent);
        fragment.getActivity().overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }
}
