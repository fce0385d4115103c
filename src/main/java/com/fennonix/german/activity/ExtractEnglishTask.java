/*
 * Loads verbs and their English translations off the UI thread while a modal, non-cancelable
 * progress dialog blocks input. It then refreshes the activity's verb list from the word database
 * and closes the dialog. TranslateChangeListener starts it, and its fragment supplies the context
 * and resources.
 */
package com.fennonix.german.activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.fennonix.german.R;
import com.fennonix.german.data.VerbXmlReader;
import com.fennonix.german.data.WordDatabase;

class ExtractEnglishTask extends AsyncTask<Void, Void, Void> {
    ProgressDialog progressDialog;
    final TranslateChangeListener parent;

    ExtractEnglishTask(TranslateChangeListener parent) {
        this.parent = parent;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // Runs on a background thread; loadVerbs is called before loadTranslations, and neither
        // result is kept here.
        VerbXmlReader reader = new VerbXmlReader(parent.fragment.getActivity());
        reader.loadVerbs();
        reader.loadTranslations("en");
        return null;
    }

    @Override
    protected void onPreExecute() {
        progressDialog = new ProgressDialog(parent.fragment.getActivity());
        progressDialog.setTitle(parent.fragment.getResources().getString(R.string.settings_translate_verbs));
        progressDialog.setMessage(parent.fragment.getResources().getString(R.string.extract_data_message));
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);
        progressDialog.show();
    }

    @Override
    protected void onPostExecute(Void result) {
        MainActivity.loadVerbsFrom(new WordDatabase(parent.fragment.getActivity()));
        progressDialog.cancel();
    }
}
