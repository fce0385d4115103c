/*
 * Click handler for a row's speaker icon: it reads the infinitive at its fixed position, replaces
 * each slash with a comma, and speaks the result through the adapter's speakWithMode.
 */
package com.fennonix.german.adapter;

import android.view.View;

import com.fennonix.german.ui.VerbRecord;

class SpeakClickListener implements View.OnClickListener {

    final VerbListAdapter adapter;
    final int position;

    SpeakClickListener(VerbListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public void onClick(View v) {


        String stringToRead = ((VerbRecord) adapter.verbs.get(position)).getInfinitive();
        stringToRead = stringToRead.replace("/", ",");

        adapter.speakWithMode(stringToRead);
    }
}
