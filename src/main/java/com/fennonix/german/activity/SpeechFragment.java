/*
 * Fragment base whose host must be a SpeechActivity, since getSpeechActivity casts getActivity()
 * to it.
 */
package com.fennonix.german.activity;

public class SpeechFragment extends android.support.v4.app.Fragment {
    public SpeechActivity getSpeechActivity() {
        return (SpeechActivity) getActivity();
    }
}
