/*
 * Plain mutable holder for the app's persisted settings, filled by PreferenceSettings.readSettings
 * and written back field by field by saveSettings. The constructor fixes the four enum fields,
 * while the version, the auto-pronunciation flag, the selected set and the launch count keep
 * Java's defaults of 0 and false.
 */
package com.fennonix.german.settings2;

import com.fennonix.german.settings.Language;
import com.fennonix.german.settings.RateAppState;
import com.fennonix.german.settings.ServiceMode;
import com.fennonix.german.settings.VerbSelection;

/**
 * Настройки приложения.
 */
public class AppSettings {

    /**
     * Следует ли оценить приложение?
     */
    private RateAppState rateAppState;

    /**
     * Как следует выводить список глаголов.
     */
    private VerbSelection verbSelection;

    /**
     * Перевод глаголов.
     */
    private Language translation;

    /**
     * Режим работы сервиса.
     */
    private ServiceMode serviceMode;

    /**
     * Автоматически произносить слово.
     */
    private boolean autoPronunciation;

    /**
     * Версия XML.
     */
    private int version;

    /**
     * Both start at 0.
     */
    private int selectedSet;

    /**
     * Not used inside this class; PreferenceSettings stores it under its own key and reads 0 when
     * the key is absent.
     */
    private int launchCount;

    /**
     * A new instance keeps version 0, which PreferenceSettings.shouldResetDefaults treats as
     * needing a reset; its RATE_APP rate state also differs from the SHOW_WINDOW_APP fallback that
     * readSettings uses when that key is missing.
     */
    public AppSettings() {
        rateAppState = RateAppState.RATE_APP;
        verbSelection = VerbSelection.SELECTED_VERBS;
        translation = Language.NON_TRANSLATION;
        serviceMode = ServiceMode.ALWAYS_OFFLINE_SERVICE;
    }

    /**
     * No range check; readSettings passes -1 here when the version key is missing.
     */
    public void setVersion(int version) {
        this.version = version;
    }

    public void setServiceMode(ServiceMode serviceMode) {
        this.serviceMode = serviceMode;
    }

    public void setRateAppState(RateAppState rateAppState) {
        this.rateAppState = rateAppState;
    }


    public void setVerbSelection(VerbSelection verbSelection) {
        this.verbSelection = verbSelection;
    }

    public void setTranslation(Language translation) {
        this.translation = translation;
    }

    public void setAutoPronunciation(boolean autoPronunciation) {
        this.autoPronunciation = autoPronunciation;
    }

    public boolean isAutoPronunciation() {
        return autoPronunciation;
    }

    public int getVersion() {
        return version;
    }

    public void setSelectedSet(int selectedSet) {
        this.selectedSet = selectedSet;
    }

    public RateAppState getRateAppState() {
        return rateAppState;
    }

    public void setLaunchCount(int launchCount) {
        this.launchCount = launchCount;
    }

    public VerbSelection getVerbSelection() {
        return verbSelection;
    }

    public Language getTranslation() {
        return translation;
    }
    public ServiceMode getServiceMode() {
        return serviceMode;
    }

    public int getSelectedSet() {
        return selectedSet;
    }


    public int getLaunchCount() {
        return launchCount;
    }


}
