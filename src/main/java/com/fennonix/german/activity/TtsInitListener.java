/*
 * Configures the application's shared text-to-speech engine once it reports success: German
 * locale, pitch 0.9 (slightly below the normal 1.0) and the normal speech rate of 1.0.
 */
package com.fennonix.german.activity;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

class TtsInitListener implements TextToSpeech.OnInitListener {
    final BaseApplication application;

    TtsInitListener(BaseApplication application) {
        super();
        this.application = application;
    }

    @Override
    public void onInit(int status) {
        // On any status other than SUCCESS, language, pitch and rate stay unset.
        if (status == TextToSpeech.SUCCESS) {
            application.tts.setLanguage(Locale.GERMAN);
            application.tts.setPitch(0.9F);
            application.tts.setSpeechRate(1.0F);
        }
    }
}
