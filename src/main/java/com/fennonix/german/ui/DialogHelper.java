/*
 * Builds and shows the app's alert dialogs on the given activity and hands each click to a
 * separate listener class in this package. The translation and rate dialogs load an AppSettings
 * through a new PreferenceSettings and pass that same object and store to their listeners, which
 * change it and save it back. The listeners reach the activity through the package-visible field
 * below.
 */
package com.fennonix.german.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.fennonix.german.R;
import com.fennonix.german.settings2.AppSettings;
import com.fennonix.german.settings2.PreferenceSettings;
import com.fennonix.german.component.LinesEditText;
import com.fennonix.german.settings.Language;
import com.fennonix.german.settings.RateAppState;

/**
 * Класс содержит описание диалоговых окон приложения.
 */
public class DialogHelper {
    /**
     * Package-visible so the listeners can start activities, read resources and cast it to
     * MainActivity.
     */
    Activity activity;
    private int checkedIndex;

    /**
     * Конструктор.
     *
     * @param activity Текущее активити.
     */
    public DialogHelper(Activity activity) {
        this.activity = activity;
        checkedIndex = -1;
    }

    /**
     * Диалоговое окно для выбора языка перевода.
     */
    public void showTranslationDialog() {
        PreferenceSettings preferences = new PreferenceSettings(activity);
        AppSettings settings = preferences.loadSettings();
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);

        dialog.setTitle(R.string.settings_translate_verbs);
        // The pre-checked row comes from Language.toIndex of the current translation; no item
        // listener is set, so the choice is read back only when Accept is pressed, from the list
        // view's checked position.
        dialog.setSingleChoiceItems(
                activity.getResources().getStringArray(R.array.translation_list),
                Language.toIndex(settings.getTranslation()),
                null);

        dialog.setPositiveButton(R.string.accept, new TranslationChoiceListener(this, settings, preferences));
        dialog.setNegativeButton(R.string.cancel, null);
        dialog.create().show();
    }

    /**
     * Диалоговое окно для оценки пользователем программы.
     *
     * @param showCurrentWindow Показать окно независимо от сохранённого состояния оценки.
     */
    public void showRateDialog(boolean showCurrentWindow) {
        PreferenceSettings preferences = new PreferenceSettings(activity);
        AppSettings settings = preferences.loadSettings();

        // Passing true forces the dialog; otherwise it appears only while the stored state is
        // SHOW_WINDOW_APP, which none of its three buttons writes back.
        if (showCurrentWindow || settings.getRateAppState() == RateAppState.SHOW_WINDOW_APP) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
            dialog.setTitle(R.string.title_rate_dialog);
            dialog.setMessage(R.string.rate_message);
            dialog.setPositiveButton(R.string.yes, new RateAppListener(this, settings, preferences));
            dialog.setNeutralButton(R.string.no, new RateLaterListener(this, settings, preferences));
            dialog.setNegativeButton(R.string.never, new RateNeverListener(this, settings, preferences));
            dialog.show();
        }
    }

    /**
     * Диалоговое окно с предложением об улучшении программы.
     */
    public void showImproveAppDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setTitle(R.string.improve_application);

        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.dialog_improve_app, null);
        LinesEditText improveAppLinesEditText = (LinesEditText) view.findViewById(R.id.improveAppLinesEditText);
        improveAppLinesEditText.setHint(R.string.improve_application_hint);

        dialog.setView(view);
        // The listener gets the text field itself, not its current text, so it reads whatever was
        // typed when the button is clicked.
        dialog.setPositiveButton(R.string.open_mail_client, new ImproveAppListener(this, improveAppLinesEditText));
        dialog.setNegativeButton(R.string.cancel, null);
        dialog.show();
    }

    /**
     * Диалоговое окно для выбора набора глаголов.
     */
    public void showSetOfVerbsDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);

        dialog.setTitle(R.string.title_choose_set_of_verbs);
        // The row index in the choose_set_of_verbs array is what SetOfVerbsListener switches on,
        // so reordering that array changes which action each row runs.
        dialog.setItems(R.array.choose_set_of_verbs, new SetOfVerbsListener(this));

        dialog.show();
    }
}
