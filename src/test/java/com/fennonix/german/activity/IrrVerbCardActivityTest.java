/*
 * Checks the verb card pager: opening a card from a tapped list row, swiping to the next card,
 * speaking a card's four forms from its floating button, and opening the selected verbs' cards at
 * the saved position. The static helpers build the card activity from an intent captured from
 * MainActivity, fetch the current page's view through the pager adapter and read a text field, and
 * SettingsTest reuses them.
 */
package com.fennonix.german.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.fennonix.german.R;
import com.fennonix.german.data.WordDatabase;
import com.fennonix.german.settings2.AppSettings;
import com.fennonix.german.ui.VerbRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class IrrVerbCardActivityTest {

    static IrrVerbCardActivity open(Intent intent) {
        IrrVerbCardActivity cards = Robolectric.buildActivity(IrrVerbCardActivity.class, intent).setup().get();
        MainActivityTest.idle();
        return cards;
    }

    static View card(IrrVerbCardActivity cards) {
        ViewPager pager = (ViewPager) cards.findViewById(R.id.pager);
        // Reads the page through the adapter, since the pager's children also include neighbouring
        // pages.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void tappedRowOpensItsCardAndSwipeShowsTheNext() {
        MainActivity activity = MainActivityTest.start();
        // Position 43 with id 44 is the row of gehen when all 181 verbs are listed; the intent
        // MainActivity started is captured and the card activity is built from it.
        MainActivityTest.list(activity).performItemClick(null, 43, 44);
        IrrVerbCardActivity cards = open(shadowOf(activity).getNextStartedActivity());

        View card = card(cards);
        assertEquals("gehen", text(card, R.id.irrVerb_card_infinitive_value_textView));
        assertEquals("geht", text(card, R.id.irrVerb_card_presentTense_value_textView));
        assertEquals("ging", text(card, R.id.irrVerb_card_imperfectTense_value_textView));
        assertEquals("gegangen", text(card, R.id.irrVerb_card_participle_value_textView));
        assertEquals("Wir gehen ins Kino.", text(card, R.id.fennoNix_card_example_value_textView));
        // A fresh start has no translation chosen, so the card hides the translation value.
        assertEquals(View.GONE, card.findViewById(R.id.fennoNix_card_translate_value_textView).getVisibility());

        ((ViewPager) cards.findViewById(R.id.pager)).setCurrentItem(44);
        MainActivityTest.idle();
        // Idling after the move lets the new page be built; the next verb in order is gelingen.
        assertEquals("gelingen", text(card(cards), R.id.irrVerb_card_infinitive_value_textView));
    }

    @Test
    public void floatingButtonSpeaksTheFourForms() {
        MainActivity activity = MainActivityTest.start();
        MainActivityTest.list(activity).performItemClick(null, 0, 1);
        IrrVerbCardActivity cards = open(shadowOf(activity).getNextStartedActivity());
        card(cards).findViewById(R.id.fab).performClick();
        // Row 0 is backen; slashes inside its present and past forms come out as commas, leaving "
        // / " only between the four forms.
        assertEquals("backen / bäckt,backt / backte,buk / gebacken",
                shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
    }

    @Test
    public void selectedVerbCardsOpenAtTheSavedPosition() {
        MainActivity activity = MainActivityTest.start();
        // Ids 1 to 10 stay selected, so the selected-verbs pager has ten cards and saved set 3
        // opens the fourth.
        new WordDatabase(activity).getWritableDatabase().execSQL("UPDATE words SET selected_word = 0 WHERE id_word > 10");
        AppSettings settings = MainActivityTest.settings(activity);
        settings.setSelectedSet(3);
        MainActivityTest.save(activity, settings);

        // Drawer index 2 opens the selected verbs' cards at the saved set; the expected infinitive
        // is index 3 of the database's selected list, the same order the pager shows.
        activity.selectDrawerItem(2);
        IrrVerbCardActivity cards = open(shadowOf(activity).getNextStartedActivity());
        ViewPager pager = (ViewPager) cards.findViewById(R.id.pager);
        assertEquals(10, pager.getAdapter().getCount());
        assertEquals(3, pager.getCurrentItem());
        assertEquals(((VerbRecord) new WordDatabase(activity).searchSelectedWords(null).get(3)).getInfinitive(),
                text(card(cards), R.id.irrVerb_card_infinitive_value_textView));
    }
}
