/*
 * Builds the settings screen from the preferences XML, loads the stored app settings once, and
 * attaches change listeners to the translation and audio transcription lists. Those listeners read
 * preferenceStore and settings from this fragment, so onCreate assigns both before registering the
 * listeners. The version entry shows the installed package's version name.
 */
package com.fennonix.german.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.PreferenceScreen;

import com.fennonix.german.R;
import com.fennonix.german.settings2.AppSettings;
import com.fennonix.german.settings2.PreferenceSettings;

public class SettingsFragment extends android.support.v7.preference.PreferenceFragmentCompat {
    PreferenceSettings preferenceStore;
    AppSettings settings;

    /**
     * Left empty; the preference hierarchy is added in onCreate instead.
     */
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addPreferencesFromResource(R.xml.preferences);

        preferenceStore = new PreferenceSettings(getActivity());
        settings = preferenceStore.loadSettings();

        ListPreference translatePreference = (ListPreference) findPreference(getString(R.string.pref_key_translate_verbs));
        ListPreference audioPreference = (ListPreference) findPreference(getString(R.string.pref_key_audio_transcription));
        PreferenceScreen appVersionPreference = (PreferenceScreen) findPreference(getString(R.string.pref_key_app_version));

        findPreference(getString(R.string.pref_key_translate_verbs))
                .setOnPreferenceChangeListener(new TranslateChangeListener(this, translatePreference));

        findPreference(getString(R.string.pref_key_audio_transcription))
                .setOnPreferenceChangeListener(new AudioTranscriptionChangeListener(this, audioPreference));
        try {
            // If the package lookup throws NameNotFoundException, the summary is left as it was.
            appVersionPreference.setSummary(String.valueOf(getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName));
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }
}
