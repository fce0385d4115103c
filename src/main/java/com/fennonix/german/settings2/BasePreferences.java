package com.fennonix.german.settings2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Основной класс сохранения/загрузки настроек приложения.
 */
public abstract class BasePreferences {

    /**
     * Текущий контекст.
     */
    protected final Context context;

    /**
     * Настройки приложения.
     */
    protected SharedPreferences preferences;

    /**
     * Конструктор.
     *
     * @param context Текущий контекст.
     */
    protected BasePreferences(Context context) {
        this.context = context;
        // Every subclass instance reads and writes the app's single default SharedPreferences
        // store.
        preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
    }

    /**
     * Получить текстовое значение ресурса глобальной переменной.
     *
     * @param resourceId Идентификатор ресурса.
     * @return Текстовое значение ресурса глобальной переменной.
     */
    protected String resolveString(int resourceId) {
        // Preference keys come from string resources, so changing a resource value changes the
        // stored key and loses values saved under the old one.
        return context.getString(resourceId);
    }

    /**
     * Сохранить настройки "по умолчанию".
     */
    protected abstract void resetToDefaults();

    /**
     * Нужно ли сохранить настройки "по умолчанию".
     */
    protected abstract boolean shouldResetDefaults(AppSettings settings);
}
