/*
 * Listener handed to the card fragment's speech player. Every callback logs an event, and the
 * failure callback also shows a short busy toast.
 */
package com.fennonix.german.activity;

import android.util.Log;
import android.widget.Toast;

import b.a.ai;

import com.fennonix.german.R;

class SpeechCallback extends ai {
    final VerbCardFragment fragment;

    SpeechCallback(VerbCardFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void a() {
        Log.i("iSpeech SDK", "onPlaySuccessful");
    }

    @Override
    public void a(Exception exception) {
        try {
            Log.e("iSpeech SDK", "onPlayFailed");
            // A NullPointerException here, for instance when the fragment no longer has an
            // activity, is caught and only logged instead of crashing.
            Toast.makeText(fragment.getActivity(), R.string.error_service_is_busy, Toast.LENGTH_SHORT).show();
        } catch (NullPointerException npe) {
            Log.e("iSpeech SDK", "onPlayFailed: NullPointerException");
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
