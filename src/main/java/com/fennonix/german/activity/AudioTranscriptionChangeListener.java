/*
 * Maps the position of the chosen entry in the audio transcription list to a service mode on the
 * fragment's shared settings object. It then saves that object right away, so the change persists
 * with no further step.
 */
package com.fennonix.german.activity;

import android.support.v7.preference.ListPreference;
import android.support.v7.preference.Preference;

import com.fennonix.german.settings.ServiceMode;

class AudioTranscriptionChangeListener implements Preference.OnPreferenceChangeListener {
    final SettingsFragment fragment;
    final ListPreference preference;

    AudioTranscriptionChangeListener(SettingsFragment fragment, ListPreference preference) {
        this.fragment = fragment;
        this.preference = preference;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object choice) {
        // findIndexOfValue gives -1 for a value not among the entries. No case matches then, yet
        // the unchanged settings are still saved and true accepts the choice.
        int index = this.preference.findIndexOfValue(choice.toString());

        switch (index) {
            case 0:
                fragment.settings.setServiceMode(ServiceMode.DEFAULT_BETTER_SERVICE);
                break;
            case 1:
                fragment.settings.setServiceMode(ServiceMode.ALWAYS_ONLINE_SERVICE);
                break;
            case 2:
                fragment.settings.setServiceMode(ServiceMode.ALWAYS_OFFLINE_SERVICE);
                break;
        }
        fragment.preferenceStore.saveSettings(fragment.settings);
        return true;
    }
}
