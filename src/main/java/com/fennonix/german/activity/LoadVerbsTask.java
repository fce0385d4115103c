/*
 * Loads verbs on a background thread in one of two modes chosen by the first command string, then
 * reloads MainActivity's shared static verb list from the database. "selectAllVerbs" reads verbs
 * from XML, stores the data version, seeds the database when it is short and selects all words.
 * "selectAllVerbsUpdate" inserts verbs newer than the snapshot and rewrites the texts of every
 * verb. Dialog 901 is shown in onPreExecute and removed in onLoadFinished, bracketing the work.
 */
package com.fennonix.german.activity;

import android.os.AsyncTask;

import com.fennonix.german.ui.VerbRecord;

import java.util.Iterator;
import java.util.List;

public class LoadVerbsTask extends AsyncTask {
    final MainActivity activity;
    List verbs;
    String command;

    public LoadVerbsTask(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * commands[0] must be non-null. The method returns null in every branch, so onLoadFinished
     * always receives null.
     */
    protected String loadVerbs(String... commands) {
        command = commands[0];

        if (commands[0].equals("selectAllVerbs")) {
            MainActivity.verbs = activity.verbXmlReader.loadVerbs();
            activity.appSettings.setVersion(activity.verbXmlReader
                    .readLastAttribute());
            activity.preferenceSettings.saveSettings(activity.appSettings);
            // Fewer than 181 stored rows means the whole XML list is inserted and its size
            // published as progress, which onProgress ignores.
            if (activity.database.searchWords(null).size() < 181) {
                activity.database.insertWords(MainActivity.verbs);
                publishProgress(new String[]{MainActivity.verbs.size() + ""});
            }
            activity.database.selectAllWords();
        } else if (commands[0].equals("selectAllVerbsUpdate")) {
            List translateVerbs = activity.verbXmlReader.loadVerbs();
            Iterator iterator = translateVerbs.iterator();
            boolean isInsertEnded = false;

            // New verbs beyond the stored list are inserted first; every verb then
            // gets its texts refreshed; updateWord keeps its stored selection.
            while (iterator.hasNext()) {
                VerbRecord verb = (VerbRecord) iterator.next();
                // Neither size changes inside the loop, so this test has the same outcome for
                // every verb. Verbs whose index exceeds the snapshot size are inserted; for
                // example, a snapshot of 181 and a list of 190 inserts indexes 182 to 190.
                if (verbs.size() < translateVerbs.size()
                        && isInsertEnded == false) {
                    if (verb.getIndex() > verbs.size()) {
                        activity.database.insertWord(verb);
                    }
                } else {
                    isInsertEnded = true;
                }
                // Each text is read from list position index - 1, so indexes must be 1-based and
                // no larger than the list size, or get throws.
                verb.setInfinitive(((VerbRecord) translateVerbs
                        .get(verb.getIndex() - 1)).getInfinitive());
                verb.setPresentTense(((VerbRecord) translateVerbs
                        .get(verb.getIndex() - 1)).getPresentTense());
                verb.setParticiple(((VerbRecord) translateVerbs
                        .get(verb.getIndex() - 1)).getParticiple());
                verb.setImperfectTense(((VerbRecord) translateVerbs
                        .get(verb.getIndex() - 1)).getImperfectTense());
                verb.setRuInfinitive(((VerbRecord) translateVerbs
                        .get(verb.getIndex() - 1)).getRuInfinitive());
                verb.setRuPastSimple(((VerbRecord) translateVerbs
                        .get(verb.getIndex() - 1)).getRuPastSimple());
                verb.setExample(((VerbRecord) translateVerbs
                        .get(verb.getIndex() - 1)).getExample());

                activity.database.updateWord(verb, true, false);
                publishProgress(new String[]{verb.getIndex() + ""});
            }
            // This branch closes the handle that updateWord kept open.
            activity.database.closeDatabase();
            activity.appSettings.setVersion(activity.verbXmlReader.readLastAttribute());
            activity.preferenceSettings.saveSettings(activity.appSettings);
        }
        return null;
    }

    protected void onProgress(String... progress) {
    }

    protected void onLoadFinished(String result) {
        // Removes the dialog shown in onPreExecute before the shared list is reloaded from the
        // database.
        activity.removeDialog(901);
        MainActivity.verbs = activity.database.searchWords(null);

        // A null result starts a fresh selectAllVerbs task to seed the data. Otherwise the first
        // drawer item is opened and the rate dialog is offered with false.
        if (MainActivity.verbs == null) {
            new LoadVerbsTask(activity).execute(new String[]{"selectAllVerbs"});
        }

        if (MainActivity.verbs != null) {
            activity.selectDrawerItem(0);
            activity.dialogHelper.showRateDialog(false);
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The raw parameters are cast to String[], so execute must be given a String array, as
        // onLoadFinished does.
        return loadVerbs((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onLoadFinished((String) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Snapshot taken on the UI thread before loadVerbs replaces MainActivity.verbs. The
        // update branch compares against this copy.
        verbs = MainActivity.verbs;
        activity.showDialog(901);
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        onProgress((String[]) values);
    }
}
