/*
 * Saves NEVER_RATE_APP when the user refuses to rate, so showRateDialog shows nothing unless a
 * caller forces it.
 */
package com.fennonix.german.ui;

import android.content.DialogInterface;

import com.fennonix.german.settings2.AppSettings;
import com.fennonix.german.settings2.PreferenceSettings;
import com.fennonix.german.settings.RateAppState;

/**
 * Пользователь больше никогда не хочет видеть диалоговое окно об оценке программы.
 */
class RateNeverListener implements DialogInterface.OnClickListener {

    final DialogHelper dialogs;
    final AppSettings settings;
    final PreferenceSettings preferences;

    RateNeverListener(DialogHelper dialog, AppSettings settings, PreferenceSettings preferences) {
        this.dialogs = dialog;
        this.settings = settings;
        this.preferences = preferences;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This writes the same state as RateAppListener, so the stored value cannot tell a user
        // who rated from one who refused.
        settings.setRateAppState(RateAppState.NEVER_RATE_APP);
        preferences.saveSettings(settings);
    }
}
