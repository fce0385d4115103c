package com.fennonix.german.activity;

import android.os.Bundle;

/**
 * Settings screen: shows SettingsFragment as its content.
 */
public class SettingsActivity extends SpeechActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, new SettingsFragment())
                .commit();
    }
}
