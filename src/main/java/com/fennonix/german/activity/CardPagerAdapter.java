/*
 * Supplies one VerbCardFragment per verb in IrrVerbCardActivity.verbs. Each fragment gets its page
 * index as the "position" argument, which it reads back. Page count and titles come from the same
 * shared static list. When the activity's showSelected flag is set, building a page also stores
 * the index minus one as the selected set and saves settings at once.
 */
package com.fennonix.german.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.fennonix.german.ui.VerbRecord;

public class CardPagerAdapter extends FragmentStatePagerAdapter {
    final IrrVerbCardActivity activity;

    public CardPagerAdapter(IrrVerbCardActivity irrVerbCardActivity, FragmentManager manager) {
        super(manager);
        activity = irrVerbCardActivity;
    }

    @Override
    public Fragment getItem(int index) {
        // Indices 0, 10, 20 and so on request a garbage collection before the new page is built.
        if (index % 10 == 0) {
            System.gc();
        }
        Fragment fragment = new VerbCardFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", index);
        fragment.setArguments(bundle);
        if (activity.showSelected) {
            activity.settings.setSelectedSet(index - 1);
            activity.preferenceSettings.saveSettings(activity.settings);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return IrrVerbCardActivity.verbs.size();
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return ((VerbRecord) IrrVerbCardActivity.verbs.get(i)).getInfinitive();
    }
}
