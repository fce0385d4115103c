/*
 * Acts on the translation language choice. Index 0 starts the English extraction task, 1 the
 * Russian one, and 2 clears stored translations synchronously on the UI thread. It always returns
 * true, so the new value is stored at once, before any background task finishes.
 */
package com.fennonix.german.activity;

import android.support.v7.preference.ListPreference;
import android.support.v7.preference.Preference;

import com.fennonix.german.data.WordDatabase;

class TranslateChangeListener implements Preference.OnPreferenceChangeListener {
    final SettingsFragment fragment;
    final ListPreference preference;

    TranslateChangeListener(SettingsFragment fragment, ListPreference preference) {
        this.fragment = fragment;
        this.preference = preference;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object choice) {
        // A value not among the entries gives -1, which matches no case, so nothing runs but the
        // value is still accepted.
        int index = this.preference.findIndexOfValue(choice.toString());

        switch (index) {
            case 0:
                ExtractEnglishTask extractEnglishTask = new ExtractEnglishTask(this);
                extractEnglishTask.execute((Void[]) null);
                break;
            case 1:
                ExtractRussianTask extractRussianTask = new ExtractRussianTask(this);
                extractRussianTask.execute((Void[]) null);
                break;
            case 2:
                WordDatabase deleteDatabase = new WordDatabase(fragment.getActivity());
                deleteDatabase.clearTranslations();
                break;
        }
        return true;
    }
}
