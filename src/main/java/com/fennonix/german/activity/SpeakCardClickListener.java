/*
 * Handles the card's speak button by joining the infinitive, present, imperfect and participle of
 * the verb at the fragment's position. The joined text goes to speakWithMode.
 */
package com.fennonix.german.activity;

import android.view.View;

import com.fennonix.german.ui.VerbRecord;

class SpeakCardClickListener implements View.OnClickListener {
    final VerbCardFragment fragment;

    SpeakCardClickListener(VerbCardFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Slashes inside a form become commas, so " / " appears only between forms; for example, a
        // present form "a/b" is sent as "a,b".
        StringBuffer forms = new StringBuffer(((VerbRecord) IrrVerbCardActivity.verbs.get(fragment.position)).getInfinitive().replace("/", ","))
                .append(" / ")
                .append(((VerbRecord) IrrVerbCardActivity.verbs.get(fragment.position)).getPresentTense().replace("/", ","))
                .append(" / ")
                .append(((VerbRecord) IrrVerbCardActivity.verbs.get(fragment.position)).getImperfectTense().replace("/", ","))
                .append(" / ")
                .append(((VerbRecord) IrrVerbCardActivity.verbs.get(fragment.position)).getParticiple().replace("/", ","));

        fragment.speakWithMode(forms.toString());
    }
}
