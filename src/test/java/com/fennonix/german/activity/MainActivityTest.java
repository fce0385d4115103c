/*
 * Drives MainActivity under Robolectric against the real verb data: the first load and later data
 * updates, the filter spinner, search, the star and speaker on each row, the drawer's dialogs and
 * store links, and the drawer's own opening and closing. Database and preferences persist between
 * calls within one test, so calling start again builds a second MainActivity that sees what the
 * first one wrote, which is how restart behaviour is checked. Tests change rows with plain SQL
 * through WordDatabase and settings through PreferenceSettings before acting.
 */
package com.fennonix.german.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import com.fennonix.german.R;
import com.fennonix.german.component.LinesEditText;
import com.fennonix.german.data.VerbXmlReader;
import com.fennonix.german.data.WordDatabase;
import com.fennonix.german.settings.RateAppState;
import com.fennonix.german.settings.ServiceMode;
import com.fennonix.german.settings.VerbSelection;
import com.fennonix.german.settings2.AppSettings;
import com.fennonix.german.settings2.PreferenceSettings;
import com.fennonix.german.ui.VerbRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts MainActivity as the launcher does and lets LoadVerbsTask finish. */
    static MainActivity start() {
        // Async tasks run inline, so LoadVerbsTask's background step completes during setup; the
        // idle then delivers what it posted to the main looper.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the drawer's slide to its end, as frames drawn one after another would. */
    static void settle(MainActivity activity) {
        // Fifty frames of 20 ms advance the paused clock by one second; computeScroll is called by
        // hand each frame because nothing draws the layout, and it is what moves the drawer toward
        // its target.
        for (int frame = 0; frame < 50; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            activity.getDrawerLayout().computeScroll();
        }
    }

    static ListView list(MainActivity activity) {
        return (ListView) activity.findViewById(R.id.fennoNixList_list_listView);
    }

    static void drawerItem(MainActivity activity, int id) {
        ((NavigationView) activity.findViewById(R.id.navigation)).getMenu().performIdentifierAction(id, 0);
        idle();
    }

    static AppSettings settings(MainActivity activity) {
        return new PreferenceSettings(activity).readSettings();
    }

    static void save(MainActivity activity, AppSettings settings) {
        new PreferenceSettings(activity).saveSettings(settings);
    }

    @Test
    public void firstStartLoadsSelectsAndListsAllVerbs() {
        MainActivity activity = start();
        WordDatabase database = new WordDatabase(activity);
        // The bundled data holds 181 verbs; the first start selects every one, stores data version
        // 1 and lists them all.
        assertEquals(181, database.searchWords(null).size());
        assertEquals(181, database.countSelectedWords());
        assertEquals(1, settings(activity).getVersion());
        assertEquals(181, list(activity).getAdapter().getCount());
        VerbRecord gehen = (VerbRecord) database.searchWords("gehen").get(0);
        assertEquals("geht", gehen.getPresentTense());
        assertEquals("ging", gehen.getImperfectTense());
        assertEquals("gegangen", gehen.getParticiple());
        assertFalse(gehen.getExample().isEmpty());
    }

    @Test
    public void dataUpdateInsertsMissingVerbsRefreshesTextsAndKeepsSelection() {
        MainActivity activity = start();
        WordDatabase database = new WordDatabase(activity);
        // Removes the last three verbs, ids 179 to 181, and alters verb 3 while unselecting it; a
        // stored version of 7, unlike the current 1, makes the next start run the data update.
        database.getWritableDatabase().execSQL("DELETE FROM words WHERE id_word > 178");
        database.getWritableDatabase().execSQL("UPDATE words SET presentTense = 'x', selected_word = 0 WHERE id_word = 3");
        AppSettings settings = settings(activity);
        settings.setVersion(7);
        save(activity, settings);

        start();

        List verbs = database.searchWords(null);
        // All 181 are back and verb 3's text is refreshed to "beginnt" while it stays unselected;
        // the selected count is 178 - 1 = 177, the 178 kept rows minus verb 3, so the three
        // reinserted verbs arrive unselected.
        assertEquals(181, verbs.size());
        assertEquals("beginnt", ((VerbRecord) verbs.get(2)).getPresentTense());
        assertFalse(((VerbRecord) verbs.get(2)).isSelected());
        assertEquals(178 - 1, database.countSelectedWords());
        assertEquals(1, settings(activity).getVersion());
    }

    @Test
    public void secondStartWithTheSameVersionLoadsNothing() {
        MainActivity activity = start();
        new WordDatabase(activity).getWritableDatabase().execSQL("UPDATE words SET presentTense = 'x' WHERE id_word = 3");
        start();
        // The edited text survives because an equal stored version skips the load.
        assertEquals("x", ((VerbRecord) new WordDatabase(activity).searchWords("beginnen").get(0)).getPresentTense());
    }

    @Test
    public void filterSpinnerSavesChoiceClosesDrawerAndIsRestored() {
        MainActivity activity = start();
        // Unselects ids 1 to 10 so the unselected filter has exactly ten rows to show.
        new WordDatabase(activity).getWritableDatabase().execSQL("UPDATE words SET selected_word = 0 WHERE id_word <= 10");
        activity.getDrawerLayout().openDrawer(activity.findViewById(R.id.navigation));
        settle(activity);
        assertTrue(activity.getDrawerLayout().isDrawerOpen(activity.findViewById(R.id.navigation)));
        // Spinner index 2 is the unselected-verbs filter; choosing it saves the choice, refills
        // the list and closes the drawer, which settle lets finish.
        activity.getSpinner().setSelection(2);
        settle(activity);
        assertEquals(VerbSelection.UNSELECTED_VERBS, settings(activity).getVerbSelection());
        assertEquals(10, list(activity).getAdapter().getCount());
        assertFalse(activity.getDrawerLayout().isDrawerOpen(activity.findViewById(R.id.navigation)));

        // A new start reads the saved filter back into the spinner.
        Spinner restored = start().getSpinner();
        assertEquals(2, restored.getSelectedItemPosition());
    }

    @Test
    public void searchNarrowsListAndEmptyQueryRestoresIt() {
        MainActivity activity = start();
        SearchView searchView = (SearchView) ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.action_search).getActionView();
        // "ging" matches only through gehen's imperfect form, so search looks beyond the
        // infinitive; an empty query brings back all 181.
        searchView.setQuery("ging", false);
        assertEquals(1, list(activity).getAdapter().getCount());
        assertEquals("gehen", ((VerbRecord) list(activity).getAdapter().getItem(0)).getInfinitive());
        searchView.setQuery("", false);
        assertEquals(181, list(activity).getAdapter().getCount());
    }

    @Test
    public void starTogglesSelectionAndIcon() {
        MainActivity activity = start();
        // Row 0's star starts filled because every verb is selected; one click unselects it and
        // shows the outline icon, and a second click restores the count.
        View row = list(activity).getChildAt(0);
        View star = row.findViewById(R.id.detaiedItem_select_imageView);
        star.performClick();
        assertEquals(180, new WordDatabase(activity).countSelectedWords());
        assertEquals(R.drawable.ic_star_outline_grey600_36dp,
                shadowOf(((android.widget.ImageView) list(activity).getChildAt(0)
                        .findViewById(R.id.detaiedItem_select_imageView)).getDrawable()).getCreatedFromResId());
        list(activity).getChildAt(0).findViewById(R.id.detaiedItem_select_imageView).performClick();
        assertEquals(181, new WordDatabase(activity).countSelectedWords());
    }

    @Test
    public void speakerSpeaksByServiceMode() {
        MainActivity activity = start();
        // In the default mode the speaker speaks the row's infinitive through the platform
        // text-to-speech.
        list(activity).getChildAt(0).findViewById(R.id.detailedItem_speaker_imageView).performClick();
        assertEquals("backen", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());

        AppSettings settings = settings(activity);
        settings.setServiceMode(ServiceMode.ALWAYS_ONLINE_SERVICE);
        save(activity, settings);
        // Drawer index 0 is selected again after the settings change, and the idle lets it finish
        // before the next tap.
        activity.selectDrawerItem(0);
        idle();
        // With no active network the online mode shows the network error toast, and nothing
        // reaches the log tag that records online speech.
        shadowOf((ConnectivityManager) activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        list(activity).getChildAt(0).findViewById(R.id.detailedItem_speaker_imageView).performClick();
        assertEquals(activity.getString(R.string.error_network_is_not_available), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowLog.getLogsForTag("SpeechSdkStandIn").isEmpty());
    }

    @Test
    public void verbSetDialogSelectsTopTwentyAllOrNone() {
        MainActivity activity = start();
        drawerItem(activity, R.id.verbSet_item);
        // Item 0 selects the top twenty: the count and the set of selected indexes must equal the
        // first 20 from the XML top list, compared as sets so order doesn't matter.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        assertEquals(20, new WordDatabase(activity).countSelectedWords());
        assertEquals(20, list(activity).getAdapter().getCount());
        Set<Integer> selected = new HashSet<Integer>();
        for (Object verb : new WordDatabase(activity).searchSelectedWords(null)) {
            selected.add(((VerbRecord) verb).getIndex());
        }
        assertEquals(new HashSet<Integer>(new VerbXmlReader(activity).loadTopWords(20)), selected);

        // Drawer index 1 opens the same verb set dialog; item 2 unselects all and leaves the list
        // empty, and item 1 selects all 181 again.
        activity.selectDrawerItem(1);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        idle();
        assertEquals(0, list(activity).getAdapter().getCount());
        drawerItem(activity, R.id.verbSet_item);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();
        assertEquals(181, list(activity).getAdapter().getCount());
    }

    @Test
    public void ratePromptShowsOnceAndEachAnswerStoresItsState() {
        MainActivity activity = start();
        // The rate prompt shows by itself on the first start.
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        assertEquals(activity.getString(R.string.title_rate_dialog), shadowOf(prompt).getTitle());
        // The neutral answer stores NO_RATE_APP, and after the reset a new start shows no dialog,
        // so that state stops the prompt.
        prompt.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertEquals(RateAppState.NO_RATE_APP, settings(activity).getRateAppState());
        ShadowAlertDialog.reset();
        start();
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());

        drawerItem(activity, R.id.rate_item);
        // From the drawer's rate item, the positive answer opens the app's store page and stores
        // NEVER_RATE_APP.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.fennonix.german", market.getDataString());
        assertEquals(RateAppState.NEVER_RATE_APP, settings(activity).getRateAppState());
    }

    @Test
    public void feedbackReopensOnEmptyTextAndSendsText() {
        MainActivity activity = start();
        drawerItem(activity, R.id.feedback_item);
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        // Pressing send with an empty text sends nothing and shows a new dialog instead.
        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(first, second);
        ((LinesEditText) second.findViewById(R.id.improveAppLinesEditText)).setText("More verbs");
        second.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The text goes out as EXTRA_TEXT of an email intent wrapped in a chooser.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("More verbs", email.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void storePageOfFullVersion() {
        MainActivity activity = start();
        // Drawer index 4 opens the store page of the full version.
        activity.selectDrawerItem(4);
        assertEquals("market://details?id=com.proirrverbs.german",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void homeTogglesDrawerAndBackClosesItFirst() {
        MainActivity activity = start();
        View navigation = activity.findViewById(R.id.navigation);
        // The home item opens a closed drawer and closes an open one; Back closes an open drawer
        // rather than leaving the activity.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        settle(activity);
        assertTrue(activity.getDrawerLayout().isDrawerOpen(navigation));
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        settle(activity);
        assertFalse(activity.getDrawerLayout().isDrawerOpen(navigation));

        activity.getDrawerLayout().openDrawer(navigation);
        settle(activity);
        activity.onBackPressed();
        settle(activity);
        assertFalse(activity.getDrawerLayout().isDrawerOpen(navigation));
    }
}
