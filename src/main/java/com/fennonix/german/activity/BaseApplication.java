/*
 * Keeps one application-wide TextToSpeech engine, created lazily by initTts and shut down when the
 * application terminates.
 */
package com.fennonix.german.activity;

import android.app.Application;
import android.speech.tts.TextToSpeech;

public class BaseApplication extends Application {


    TextToSpeech tts;

    TextToSpeech.OnInitListener ttsInitListener = new TtsInitListener(this);


    public TextToSpeech getTts(){
        return tts;
    }



    public void initTts(){
        // Repeated calls reuse the existing engine, so only the first call builds one.
        if(tts == null){
            tts = new TextToSpeech(this, ttsInitListener);
        }
    }

    /**
     * Release the text to speech
     */
    public void shutdownTts(){
        if(tts != null){
            tts.shutdown();
        }
    }


    @Override
    public void onTerminate() {
        super.onTerminate();

        shutdownTts();
    }

}
