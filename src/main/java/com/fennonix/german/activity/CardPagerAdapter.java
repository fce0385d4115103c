package com.fennonix.german.activity;

import android.os.Bundle;
import android.support.v4.b.al;
import android.support.v4.b.z;

import com.fennonix.german.ui.VerbRecord;

public class CardPagerAdapter extends al {
    final IrrVerbCardActivity activity;

    public CardPagerAdapter(IrrVerbCardActivity irrVerbCardActivity, z manager) {
        super(manager);
        activity = irrVerbCardActivity;
    }

    @Override
    public android.support.v4.b.p a(int index) {
        // Positions 0, 10, 20 and so on request a garbage collection.
        if (index % 10 == 0) {
            System.gc();
        }
        android.support.v4.b.p fragment = new VerbCardFragment();
        Bundle bundle = new Bundle();
        // VerbCardFragment reads this key back to pick its verb.
        bundle.putInt("position", index);
        fragment.g(bundle);
        if (activity.savePosition) {
            // Stores one less than the requested index: building position 7 saves 6.
            activity.settings.setCardPosition(index - 1);
            activity.settingsManager.saveSettings(activity.settings);
        }
        return fragment;
    }

    @Override
    public int b() {
        // The page count must match the static list that the cards index into.
        return IrrVerbCardActivity.verbs.size();
    }

    @Override
    public CharSequence c(int i) {
        // Page titles are the infinitives.
        return ((VerbRecord) IrrVerbCardActivity.verbs.get(i)).getInfinitive();
    }
}
