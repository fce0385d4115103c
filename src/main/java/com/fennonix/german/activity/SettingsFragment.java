package com.fennonix.german.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.PreferenceScreen;

import com.fennonix.german.R;
import com.fennonix.german.settings2.AppSettings;
import com.fennonix.german.settings2.PreferenceSettings;

/**
 * Settings screen. Settings are loaded once, and both change listeners edit and save this same
 * AppSettings object.
 */
public class SettingsFragment extends android.support.v7.preference.p {
    PreferenceSettings preferenceStore;
    AppSettings settings;

    /**
     * Left empty; all setup happens in the one-argument overload.
     */
    @Override
    public void a(Bundle savedInstanceState, String rootKey) {

    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);

        b(R.xml.preferences);

        preferenceStore = new PreferenceSettings(j());
        // Must be set before the listeners are attached, because AudioTranscriptionChangeListener
        // saves through preferenceStore and settings.
        settings = preferenceStore.loadSettings();

        ListPreference translatePreference = (ListPreference) a(a(R.string.pref_key_translate_verbs));
        ListPreference audioPreference = (ListPreference) a(a(R.string.pref_key_audio_transcription));
        PreferenceScreen appVersionPreference = (PreferenceScreen) a(a(R.string.pref_key_app_version));

        a(a(R.string.pref_key_translate_verbs))
                .a(new TranslateChangeListener(this, translatePreference));

        a(a(R.string.pref_key_audio_transcription))
                .a(new AudioTranscriptionChangeListener(this, audioPreference));
        // If the package lookup fails, the exception is ignored and no version text is set.
        try {
            appVersionPreference.a(String.valueOf(j().getPackageManager().getPackageInfo(j().getPackageName(), 0).versionName).toString());
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }
}
