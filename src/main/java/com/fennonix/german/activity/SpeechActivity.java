/*
 * Base activity that keeps the application instance from onCreate and exposes its text-to-speech
 * engine and initialisation to fragments; both methods depend on onCreate having run first.
 */
package com.fennonix.german.activity;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;

public class SpeechActivity extends android.support.v7.app.AppCompatActivity {
    private BaseApplication application;

    public TextToSpeech getTextToSpeech() {
        return application.getTts();
    }

    public void initTextToSpeech() {
        application.initTts();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        application = (BaseApplication) getApplication();
    }
}
