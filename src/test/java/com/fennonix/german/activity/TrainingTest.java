/*
 * Checks the spelling training: the trainings grid shows how many verbs are selected and starts
 * TrainingSpellingActivity only when at least five are, and a round of five verbs scores only the
 * verbs whose four forms are all right, also across a recreate. The helpers find the verb on
 * screen by its one prefilled form, type answers into the four fields and press accept then next,
 * and the result dialog's two buttons are checked for starting another round or returning to
 * MainActivity.
 */
package com.fennonix.german.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.fennonix.german.R;
import com.fennonix.german.data.WordDatabase;
import com.fennonix.german.ui.VerbRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TrainingTest {

    /**
     * Field order matches forms(): infinitive, present, imperfect, participle, so index i of one
     * pairs with index i of the other.
     */
    private static final int[] INPUTS = {R.id.training_spellingVerb_infinitive_editText,
            R.id.training_spellingVerb_presentTense_editText, R.id.training_spellingVerb_imperfectTense_editText,
            R.id.training_spellingVerb_participle_editText};

    private static String[] forms(VerbRecord verb) {
        return new String[]{verb.getInfinitive(), verb.getPresentTense(), verb.getImperfectTense(), verb.getParticiple()};
    }

    /** The verb on screen: the one whose form stands in the one prefilled field. */
    private static VerbRecord shown(TrainingSpellingActivity training, List verbs) {
        // Empty fields can't equal a verb's non-empty form, so the first match is the prefilled
        // field; with no match an AssertionError fails the test.
        for (Object verb : verbs) {
            for (int field = 0; field < 4; field++) {
                if (forms((VerbRecord) verb)[field].equals(((EditText) training.findViewById(INPUTS[field])).getText().toString())) {
                    return (VerbRecord) verb;
                }
            }
        }
        throw new AssertionError("no verb prefilled");
    }

    private static void click(TrainingSpellingActivity training, int id) {
        training.onButtonClick(training.findViewById(id));
    }

    /**
     * Answers five verbs, the last one with a wrong participle, turning the device after the
     * verb numbered rotateAfter (from 0; 5 for none), and returns the result dialog.
     */
    private static AlertDialog playRound(ActivityController<TrainingSpellingActivity> controller, List verbs, int rotateAfter) {
        String[] forms = null;
        TrainingSpellingActivity training = controller.get();
        for (int verb = 0; verb < 5; verb++) {
            // rotateAfter 1 recreates the activity before the third verb (index 2); 5 is past the
            // last index 4, so no recreate happens, and the counter check shows the round's
            // progress survives.
            if (verb == rotateAfter + 1) {
                training = controller.recreate().get();
            }
            assertEquals((verb + 1) + "/5", ((TextView) training.findViewById(R.id.training_spellingVerb_numberSelected_textView)).getText().toString());
            forms = forms(shown(training, verbs));
            for (int field = 0; field < 4; field++) {
                ((EditText) training.findViewById(INPUTS[field])).setText(forms[field].substring(0, 1).toUpperCase() + " " + forms[field].substring(1));
            }
            if (verb == 4) {
                ((EditText) training.findViewById(INPUTS[3])).setText("falsch");
            }
            click(training, R.id.training_spellingVerb_accept_button);
            click(training, R.id.training_spellingVerb_next_button);
        }
        // After the last next click the fifth verb's marking stays: the wrong participle red, a
        // right field green, and the participle label showing the right form.
        assertEquals(Color.RED, ((EditText) training.findViewById(INPUTS[3])).getCurrentTextColor());
        assertEquals(Color.GREEN, ((EditText) training.findViewById(INPUTS[0])).getCurrentTextColor());
        assertEquals(training.getString(R.string.verb_participle) + " " + forms[3],
                ((TextView) training.findViewById(R.id.training_spellingVerb_participle_textView)).getText().toString());
        MainActivityTest.idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void trainingGridCountsSelectedVerbsAndNeedsFiveOfThem() {
        MainActivity activity = MainActivityTest.start();
        MainActivityTest.drawerItem(activity, R.id.trainings_item);
        assertEquals(activity.getString(R.string.selected_verbs_trainings, 181),
                ((TextView) activity.findViewById(R.id.selected_verbs_textView)).getText().toString());
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.recyclerView);
        grid.getChildAt(0).performClick();
        assertEquals(TrainingSpellingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Leaving ids 1 to 4 selected is one short of a round, so the tap shows a toast and starts
        // nothing.
        new WordDatabase(activity).getWritableDatabase().execSQL("UPDATE words SET selected_word = 0 WHERE id_word > 4");
        grid.getChildAt(0).performClick();
        assertEquals(activity.getString(R.string.more_then_4_verb), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void spellingTrainingScoresOnlyFullyRightVerbs() {
        MainActivity activity = MainActivityTest.start();
        WordDatabase database = new WordDatabase(activity);
        // Ids 1 to 5 leave exactly five selected verbs, the size of one round.
        database.getWritableDatabase().execSQL("UPDATE words SET selected_word = 0 WHERE id_word > 5");
        List verbs = database.searchSelectedWords(null);
        ActivityController<TrainingSpellingActivity> controller = Robolectric.buildActivity(TrainingSpellingActivity.class).setup();

        AlertDialog result = playRound(controller, verbs, 1);
        TrainingSpellingActivity training = controller.get();
        // Four of five are right; the negative button starts another round on the same controller.
        assertEquals(training.getString(R.string.results_correct_answer, 4), shadowOf(result).getMessage().toString());
        result.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        MainActivityTest.idle();

        result = playRound(controller, verbs, 5);
        assertEquals(training.getString(R.string.results_correct_answer, 4), shadowOf(result).getMessage().toString());
        // The positive button returns to MainActivity and finishes the training.
        result.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MainActivityTest.idle();
        assertEquals(MainActivity.class.getName(), shadowOf(training).getNextStartedActivity().getComponent().getClassName());
        assertTrue(training.isFinishing());
    }
}
