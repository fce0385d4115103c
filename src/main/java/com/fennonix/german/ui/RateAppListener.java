/*
 * Opens the app's store page and then marks rating as done by saving NEVER_RATE_APP, the same
 * state the never button writes.
 */
package com.fennonix.german.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.fennonix.german.settings2.AppSettings;
import com.fennonix.german.settings2.PreferenceSettings;
import com.fennonix.german.settings.RateAppState;

/**
 * Оценка программы.
 */
class RateAppListener implements DialogInterface.OnClickListener {
    final DialogHelper dialogs;
    final AppSettings settings;
    final PreferenceSettings preferences;

    RateAppListener(DialogHelper dialog, AppSettings settings, PreferenceSettings preferences) {
        this.dialogs = dialog;
        this.settings = settings;
        this.preferences = preferences;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=com.fennonix.german"));
        // startActivity runs first, so if no app can handle the store URI and it throws, the rate
        // state is not saved and the dialog can appear again.
        dialogs.activity.startActivity(intent);

        settings.setRateAppState(RateAppState.NEVER_RATE_APP);
        preferences.saveSettings(settings);
    }
}
