/*
 * Applies the chosen translation language: loads or clears translations in the word database,
 * refreshes the shared MainActivity.verbs list for the current verb selection, and saves the
 * changed settings.
 */
package com.fennonix.german.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.fennonix.german.activity.MainActivity;
import com.fennonix.german.settings2.AppSettings;
import com.fennonix.german.settings2.PreferenceSettings;
import com.fennonix.german.data.VerbXmlReader;
import com.fennonix.german.data.WordDatabase;
import com.fennonix.german.settings.Language;

/**
 * Выбор языка перевода.
 */
class TranslationChoiceListener implements DialogInterface.OnClickListener {

    final DialogHelper dialogs;
    final AppSettings settings;
    final PreferenceSettings preferences;

    TranslationChoiceListener(DialogHelper dialog, AppSettings settings, PreferenceSettings preferences) {
        this.dialogs = dialog;
        this.settings = settings;
        this.preferences = preferences;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        WordDatabase db = new WordDatabase(dialogs.activity);
        db.searchWords(null);
        VerbXmlReader reader = new VerbXmlReader(dialogs.activity);
        // The position comes from the dialog's list view, not from which, since for a button click
        // which is the button id. Rows 0, 1 and 2 mean English, Russian and no translation; any
        // other position, such as -1 when nothing is checked, leaves the language unchanged but
        // still refreshes and saves.
        switch(((AlertDialog) dialog).getListView().getCheckedItemPosition()) {
            case 0:
                reader.loadTranslations("en");
                settings.setTranslation(Language.ENGLISH);
                break;
            case 1:
                reader.loadTranslations("ru");
                settings.setTranslation(Language.RUSSIAN);
                break;
            case 2:
                db.clearTranslations();
                settings.setTranslation(Language.NON_TRANSLATION);
                break;
        }
        // The list is re-queried after the translations change so MainActivity.verbs picks them
        // up, using the all, selected or unselected filter the settings hold.
        switch (settings.getVerbSelection()) {
            case ALL_VERBS:
                MainActivity.verbs = db.searchWords(null);
                break;
            case SELECTED_VERBS:
                MainActivity.verbs = db.searchSelectedWords(null);
                break;
            case UNSELECTED_VERBS:
                MainActivity.verbs = db.searchUnselectedWords(null);
                break;
            default:
                break;
        }
        preferences.saveSettings(settings);
    }
}
