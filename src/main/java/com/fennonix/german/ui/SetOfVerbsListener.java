/*
 * Applies the verb-set choice picked in the list dialog by changing which words are selected in
 * WordDatabase and then switching the MainActivity drawer to its first item.
 */
package com.fennonix.german.ui;

import android.content.DialogInterface;

import com.fennonix.german.activity.MainActivity;
import com.fennonix.german.data.VerbXmlReader;
import com.fennonix.german.data.WordDatabase;

import java.util.List;

/**
 * Выбор набора глаголов.
 */
class SetOfVerbsListener implements DialogInterface.OnClickListener {

    final DialogHelper dialogs;

    SetOfVerbsListener(DialogHelper dialogs) {
        this.dialogs = dialogs;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        WordDatabase db = new WordDatabase(dialogs.activity);
        VerbXmlReader reader = new VerbXmlReader(dialogs.activity);

        // Each handled row casts the activity to MainActivity, which throws ClassCastException for
        // any other activity; rows outside 0 to 2 do nothing.
        switch(which) {
            // Row 0 clears every selection and selects the ids from loadTopWords(20); unlike rows
            // 1 and 2 it does not call MainActivity.loadVerbsFrom.
            case 0:
                db.deselectAllWords();
                for (Integer topWord : (List<Integer>) reader.loadTopWords(20)) {
                    db.selectWord(topWord);
                }
                ((MainActivity) dialogs.activity).selectDrawerItem(0);
                break;
            case 1:
                db.selectAllWords();
                MainActivity.loadVerbsFrom(db);
                ((MainActivity) dialogs.activity).selectDrawerItem(0);
                break;
            case 2:
                db.deselectAllWords();
                MainActivity.loadVerbsFrom(db);
                ((MainActivity) dialogs.activity).selectDrawerItem(0);
                break;
            default:
                break;
        }
    }
}
