/*
 * Stores NO_RATE_APP when the user declines for now; since showRateDialog shows itself
 * automatically only for SHOW_WINDOW_APP, after this it appears only when a caller forces it.
 */
package com.fennonix.german.ui;

import android.content.DialogInterface;

import com.fennonix.german.settings2.AppSettings;
import com.fennonix.german.settings2.PreferenceSettings;
import com.fennonix.german.settings.RateAppState;

/**
 * Напомнить пользователю об оценке программы.
 */
class RateLaterListener implements DialogInterface.OnClickListener {

    final DialogHelper dialogs;
    final AppSettings settings;
    final PreferenceSettings preferences;

    RateLaterListener(DialogHelper dialog, AppSettings settings, PreferenceSettings preferences) {
        this.dialogs = dialog;
        this.settings = settings;
        this.preferences = preferences;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        settings.setRateAppState(RateAppState.NO_RATE_APP);
        // The settings object loaded when the dialog opened is saved whole, so its other fields
        // are written back as they were then.
        preferences.saveSettings(settings);
    }
}
