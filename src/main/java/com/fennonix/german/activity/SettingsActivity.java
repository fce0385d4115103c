package com.fennonix.german.activity;

import android.content.Intent;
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

    @Override
    public void onBackPressed() {
        // MainActivity is built anew, so the list and the cards use the changed settings.
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }
}
