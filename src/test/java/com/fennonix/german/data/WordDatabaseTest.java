/*
 * Tests the verb store against a Robolectric application context, where every test starts from the
 * same three verbs inserted by fill. The tests cover prefix search over all four forms, selection
 * filters and counts, the two update modes, and per-id translations. The verb helper marks odd
 * indexes as selected, so gehen and sehen start selected and geben does not. The infinitives
 * helper reduces results to names so that whole lists, order included, can be compared.
 */
package com.fennonix.german.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fennonix.german.ui.VerbItem;
import com.fennonix.german.ui.VerbRecord;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WordDatabaseTest {

    private WordDatabase database;

    private static VerbRecord verb(int index, String... forms) {
        VerbRecord verb = new VerbRecord();
        verb.setIndex(index);
        verb.setInfinitive(forms[0]);
        verb.setPresentTense(forms[1]);
        verb.setImperfectTense(forms[2]);
        verb.setParticiple(forms[3]);
        // With indexes 1, 2 and 3 this selects two verbs, which is why countSelectedWords is
        // expected to return 2.
        verb.setSelected(index % 2 == 1);
        return verb;
    }

    /**
     * Casts each element to VerbRecord, so a result list holding any other type fails here with
     * ClassCastException.
     */
    private static List<String> infinitives(List verbs) {
        List<String> names = new ArrayList<String>();
        for (Object verb : verbs) {
            names.add(((VerbRecord) verb).getInfinitive());
        }
        return names;
    }

    @Before
    public void fill() {
        // Runs before each test, so changes to selection, examples or translations in one test do
        // not carry over to the next.
        database = new WordDatabase(RuntimeEnvironment.getApplication());
        database.insertWords(Arrays.asList(
                verb(1, "gehen", "geht", "ging", "gegangen"),
                verb(2, "geben", "gibt", "gab", "gegeben"),
                verb(3, "sehen", "sieht", "sah", "gesehen")));
    }

    @Test
    public void searchesMatchAnyFormByPrefixIgnoringCaseAndFilterBySelection() {
        // GING matches only the imperfect form ging of gehen, which shows the search ignores case
        // and checks forms beyond the infinitive.
        assertEquals(Arrays.asList("gehen"), infinitives(database.searchWords("GING")));
        assertEquals(Arrays.asList("gehen"), infinitives(database.searchWords("gegan")));
        assertEquals(Arrays.asList("geben"), infinitives(database.searchWords("gib")));
        assertEquals(Arrays.asList("sehen"), infinitives(database.searchWords("sah")));
        // An empty query matches every verb, and the expected order is alphabetical by infinitive:
        // geben sorts before gehen, which was inserted first.
        assertEquals(Arrays.asList("geben", "gehen", "sehen"), infinitives(database.searchWords("")));
        // ehen occurs inside gehen and sehen but at the start of no form, so matching is by prefix
        // only.
        assertTrue(database.searchWords("ehen").isEmpty());

        assertEquals(Arrays.asList("gehen", "sehen"), infinitives(database.searchSelectedWords(null)));
        // Of the selected verbs only sehen has a form, gesehen, starting with ges; gegangen does
        // not.
        assertEquals(Arrays.asList("sehen"), infinitives(database.searchSelectedWords("ges")));
        assertEquals(Arrays.asList("geben"), infinitives(database.searchUnselectedWords("ge")));
        assertEquals(2, database.countSelectedWords());
    }

    @Test
    public void selectionChangesAllOrOneAndUpdateKeepsItOnlyInSelectionMode() {
        database.selectAllWords();
        assertEquals(3, database.countSelectedWords());
        database.deselectAllWords();
        database.selectWord(2);
        assertEquals(Arrays.asList("geben"), infinitives(database.searchSelectedWords(null)));

        VerbRecord changed = verb(2, "geben", "gibt", "gab", "gegeben");
        changed.setSelected(false);
        changed.setExample("Er gibt mir das Buch.");
        // With these flags the stored selection stays true even though changed is false, while the
        // example is still written.
        database.updateWord(changed, true, false);
        VerbRecord stored = (VerbRecord) database.searchWords("geben").get(0);
        assertTrue(stored.isSelected());
        assertEquals("Er gibt mir das Buch.", stored.getExample());
        // With the flags reversed the selection flag from changed is stored, and the next line
        // shows the earlier example went to geben only.
        database.updateWord(changed, false, true);
        assertFalse(((VerbRecord) database.searchWords("geben").get(0)).isSelected());
        assertNull(((VerbRecord) database.searchWords("sehen").get(0)).getExample());
    }

    @Test
    public void translationsAreSetPerIdAndCleared() {
        VerbItem item = new VerbItem();
        // Id 3 matches the verb inserted with index 3, sehen.
        item.setId(3);
        item.setName("to see");
        database.updateTranslations(Arrays.asList(item));
        assertEquals("to see", ((VerbRecord) database.searchWords("sehen").get(0)).getTranslation());
        assertNull(((VerbRecord) database.searchWords("gehen").get(0)).getTranslation());
        database.clearTranslations();
        assertNull(((VerbRecord) database.searchWords("sehen").get(0)).getTranslation());
    }
}
