/*
 * Maps AppSettings to and from the default SharedPreferences, one key per field, with each key
 * name looked up from a string resource on every access. loadSettings reads all values, falling
 * back to a default for each missing key, and when the stored version is 0 overwrites the store
 * with a fresh AppSettings. Enums are stored as integer codes, a language code string or an enum
 * name, and decoded through fromCode or valueOf.
 */
package com.fennonix.german.settings2;

import android.content.Context;
import android.content.SharedPreferences;

import com.fennonix.german.R;
import com.fennonix.german.settings.Language;
import com.fennonix.german.settings.RateAppState;
import com.fennonix.german.settings.ServiceMode;
import com.fennonix.german.settings.VerbSelection;

/**
 * Сохранение/загрузка настроек приложения в SharedPreferences.
 */
public class PreferenceSettings extends BasePreferences {

    public PreferenceSettings(Context context) {
        super(context);
    }

    @Override
    protected void resetToDefaults() {
        AppSettings settings = new AppSettings();
        saveSettings(settings);
    }

    @Override
    protected boolean shouldResetDefaults(AppSettings settings) {
        // Only an exact 0 triggers a reset; a missing version key reads as -1 and does not.
        return settings.getVersion() == 0;
    }

    /**
     * Загрузка настроек приложения.
     *
     * @return Настройки приложения.
     */
    public AppSettings loadSettings() {
        AppSettings settings = readSettings();
        if (shouldResetDefaults(settings)) {
            // The object returned below still holds the values read before this reset. Because the
            // defaults written here carry version 0, the next load resets again unless something
            // saves a non-zero version first.
            resetToDefaults();
        }

        return settings;
    }

    /**
     * Сохранение настроек приложения.
     *
     * @param settings Настройки приложения.
     */
    public void saveSettings(AppSettings settings) {

        // A null argument is ignored. If a getter returns null, the dereference throws inside the
        // try, the exception is printed, and apply is never reached, so none of these edits are
        // written.
        if (settings != null) {
            try {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt(resolveString(R.string.pref_xml_key), settings.getVersion());
                editor.putInt(resolveString(R.string.pref_rate_app_key), settings.getRateAppState().getCode());
                editor.putString(resolveString(R.string.pref_translation_key), Language.toCode(settings.getTranslation()));
                editor.putInt(resolveString(R.string.pref_show_category_list_key), settings.getVerbSelection().getCode());
                editor.putBoolean(resolveString(R.string.pref_auto_pronunciation_key), settings.isAutoPronunciation());
                editor.putString(resolveString(R.string.pref_service_mode_key), settings.getServiceMode().name());
                editor.putInt(resolveString(R.string.pref_selected_set_key), settings.getSelectedSet());
                editor.putInt(resolveString(R.string.pref_launch_count_key), settings.getLaunchCount());
                // apply commits the whole batch to memory at once and writes it to disk
                // asynchronously.
                editor.apply();
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Чтение настроек приложения.
     *
     * @return Настройки приложения.
     */
    public AppSettings readSettings() {
        AppSettings settings = new AppSettings();
        settings.setVersion(preferences.getInt(resolveString(R.string.pref_xml_key), -1));
        settings.setRateAppState(RateAppState.fromCode(preferences.getInt(resolveString(R.string.pref_rate_app_key),
                RateAppState.SHOW_WINDOW_APP.getCode())));
        settings.setTranslation(Language.fromCode(preferences.getString(resolveString(R.string.pref_translation_key),
                        Language.toCode(Language.NON_TRANSLATION))));
        settings.setVerbSelection(VerbSelection.fromCode(preferences.getInt(resolveString(R.string.pref_show_category_list_key),
                VerbSelection.SELECTED_VERBS.getCode())));
        settings.setAutoPronunciation(preferences.getBoolean(resolveString(R.string.pref_auto_pronunciation_key), false));
        // The service mode is stored by enum name; a stored string matching no constant makes
        // valueOf throw IllegalArgumentException, which is not caught here.
        settings.setServiceMode(ServiceMode.valueOf(preferences.getString(resolveString(R.string.pref_service_mode_key),
                ServiceMode.ALWAYS_OFFLINE_SERVICE.name())));
        settings.setSelectedSet(preferences.getInt(resolveString(R.string.pref_selected_set_key), 0));
        settings.setLaunchCount(preferences.getInt(resolveString(R.string.pref_launch_count_key), 0));
        return settings;
    }
}
