/*
 * Checks the settings screen reached from MainActivity's drawer: translation language choices
 * reaching the database and the cards, the speech service mode reaching the list and the card
 * button, the shown app version, and the translation dialog MainActivity offers directly.
 * openSettings builds SettingsActivity from the intent the drawer started and returns the fragment
 * placed as its content; choose hands an entry text to a preference's change listener as if the
 * user had picked it.
 */
package com.fennonix.german.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.preference.Preference;
import android.view.View;

import com.fennonix.german.R;
import com.fennonix.german.data.WordDatabase;
import com.fennonix.german.settings.Language;
import com.fennonix.german.settings.ServiceMode;
import com.fennonix.german.ui.DialogHelper;
import com.fennonix.german.ui.VerbRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    static SettingsFragment openSettings(MainActivity activity) {
        MainActivityTest.drawerItem(activity, R.id.settings_item);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        MainActivityTest.idle();
        return (SettingsFragment) settings.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    static void choose(SettingsFragment fragment, int key, String entry) {
        // callChangeListener runs the preference's change listener with the entry, which is where
        // the app acts on the choice; the idle lets posted work finish.
        fragment.findPreference(fragment.getString(key)).callChangeListener(entry);
        MainActivityTest.idle();
    }

    static VerbRecord gehen(MainActivity activity) {
        return (VerbRecord) new WordDatabase(activity).searchWords("gehen").get(0);
    }

    @Test
    public void translationsLoadIntoCardsAndClear() {
        MainActivity activity = MainActivityTest.start();
        // With ids 1 to 10 unselected and the list holding the selected verbs, gehen moves from
        // position 43 to 33.
        new WordDatabase(activity).getWritableDatabase().execSQL("UPDATE words SET selected_word = 0 WHERE id_word <= 10");
        SettingsFragment fragment = openSettings(activity);
        // Choosing English writes each verb's translation into the database, so gehen reads "to
        // go".
        choose(fragment, R.string.pref_key_translate_verbs, "English");
        assertEquals("to go", gehen(activity).getTranslation());

        // Back builds MainActivity anew, so its rows again match the cards of the selected verbs.
        SettingsActivity settings = (SettingsActivity) fragment.getActivity();
        // Back finishes SettingsActivity and starts MainActivity with CLEAR_TOP; the test builds
        // MainActivity from that intent itself.
        settings.onBackPressed();
        assertTrue(settings.isFinishing());
        Intent back = shadowOf(settings).getNextStartedActivity();
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        activity = Robolectric.buildActivity(MainActivity.class, back).setup().get();
        MainActivityTest.idle();
        MainActivityTest.list(activity).performItemClick(null, 33, 34);
        View card = IrrVerbCardActivityTest.card(IrrVerbCardActivityTest.open(shadowOf(activity).getNextStartedActivity()));
        assertEquals("gehen", IrrVerbCardActivityTest.text(card, R.id.irrVerb_card_infinitive_value_textView));
        // The card now shows the translation, and its label is visible.
        assertEquals("to go", IrrVerbCardActivityTest.text(card, R.id.fennoNix_card_translate_value_textView));
        assertEquals(View.VISIBLE, card.findViewById(R.id.fennoNix_card_translate_label_textView).getVisibility());

        // Russian replaces the stored texts, and "No translation" clears them to null.
        choose(fragment, R.string.pref_key_translate_verbs, "Russian");
        assertEquals("идти", gehen(activity).getTranslation());
        choose(fragment, R.string.pref_key_translate_verbs, "No translation");
        assertNull(gehen(activity).getTranslation());
    }

    @Test
    public void onlineModeIsSavedAndUsedByListAndCards() {
        MainActivity activity = MainActivityTest.start();
        // Choosing "Always online" is saved as ALWAYS_ONLINE_SERVICE, and the new start below
        // reads it.
        choose(openSettings(activity), R.string.pref_key_audio_transcription, "Always online");
        assertEquals(ServiceMode.ALWAYS_ONLINE_SERVICE, MainActivityTest.settings(activity).getServiceMode());

        activity = MainActivityTest.start();
        // Both the row speaker (backen) and the card button (gehen's four forms) take the online
        // path: the log holds both texts, and the service's own tag reports onPlaySuccessful once
        // per text, two in all.
        MainActivityTest.list(activity).getChildAt(0).findViewById(R.id.detailedItem_speaker_imageView).performClick();
        MainActivityTest.list(activity).performItemClick(null, 43, 44);
        IrrVerbCardActivity cards = IrrVerbCardActivityTest.open(shadowOf(activity).getNextStartedActivity());
        IrrVerbCardActivityTest.card(cards).findViewById(R.id.fab).performClick();
        String log = ShadowLog.getLogsForTag("SpeechSdkStandIn").toString();
        assertTrue(log, log.contains("backen") && log.contains("gehen / geht / ging / gegangen"));
        assertEquals(2, ShadowLog.getLogsForTag("iSpeech SDK").stream().filter(l -> l.msg.equals("onPlaySuccessful")).count());
    }

    @Test
    public void versionShowsTheManifestVersionName() {
        MainActivity activity = MainActivityTest.start();
        Preference version = openSettings(activity).findPreference(activity.getString(R.string.pref_key_app_version));
        // The summary is the manifest's versionName.
        assertEquals("1.0", version.getSummary());
    }

    @Test
    public void translationDialogLoadsSavesAndClears() {
        MainActivity activity = MainActivityTest.start();
        new DialogHelper(activity).showTranslationDialog();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 is Russian: after the positive button, the database, the saved setting and
        // MainActivity's in-memory verbs list at index 43 all carry gehen's Russian text.
        dialog.getListView().setItemChecked(1, true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MainActivityTest.idle();
        assertEquals("идти", gehen(activity).getTranslation());
        assertEquals(Language.RUSSIAN, MainActivityTest.settings(activity).getTranslation());
        assertEquals("идти", ((VerbRecord) MainActivity.verbs.get(43)).getTranslation());

        new DialogHelper(activity).showTranslationDialog();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Reopening shows the saved language checked; item 2 is no translation and clears the
        // field to null.
        assertEquals(1, dialog.getListView().getCheckedItemPosition());
        dialog.getListView().setItemChecked(2, true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MainActivityTest.idle();
        assertNull(gehen(activity).getTranslation());
        assertEquals(Language.NON_TRANSLATION, MainActivityTest.settings(activity).getTranslation());
    }
}
