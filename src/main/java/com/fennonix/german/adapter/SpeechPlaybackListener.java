/*
 * Listener that VerbListAdapter passes to s.a. Each override only writes a log line, and
 * a(Exception) also shows a network-unavailable toast on the adapter's activity.
 */
package com.fennonix.german.adapter;

import android.util.Log;
import android.widget.Toast;

import b.a.ai;

import com.fennonix.german.R;

class SpeechPlaybackListener extends ai {

    final VerbListAdapter adapter;

    SpeechPlaybackListener(VerbListAdapter adapter) {
       this.adapter = adapter;
    }

    @Override
    public void a() {
         Log.i("iSpeech SDK", "onPlaySuccessful");
    }

    @Override
    public void a(Exception e) {

        try{
            Log.e("iSpeech SDK", "onPlayFailed");
            // The toast needs adapter.activity, and a NullPointerException while showing it is
            // logged rather than thrown.
            Toast.makeText(adapter.activity, R.string.error_network_is_not_available, Toast.LENGTH_SHORT).show();
        }catch (NullPointerException ex){
            Log.e("iSpeech SDK", ex.getMessage());
        }
    }

    @Override
    public void b() {
        Log.i("iSpeech SDK", "onPlayStopped");
    }

    @Override
    public void c() {
         Log.i("iSpeech SDK", "onPlayStart");
    }

    @Override
    public void d() {
         Log.i("iSpeech SDK", "onPlayCanceled");
    }
}
