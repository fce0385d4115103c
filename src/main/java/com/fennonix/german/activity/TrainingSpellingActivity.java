/*
 * Runs a five-verb spelling quiz over a verb list drawn once from WordShuffler.randomSample over
 * the selected words. For each verb, one of four forms is pre-filled and the user types the rest.
 * Accept grades all four fields, colours them green or red, appends the expected form to wrong
 * labels and counts fully correct verbs. Next advances until the fifth verb, then shows a result
 * dialog. The verb list, index and score are static, so they outlive a single activity instance
 * until resetState clears them.
 */
package com.fennonix.german.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fennonix.german.R;
import com.fennonix.german.ui.DialogHelper;
import com.fennonix.german.ui.VerbRecord;
import com.fennonix.german.data.ConnectivityChecker;
import com.fennonix.german.data.WordDatabase;
import com.fennonix.german.data.WordShuffler;

import java.util.List;
import java.util.Random;

public class TrainingSpellingActivity extends android.support.v7.app.AppCompatActivity {
    /**
     * Shared across instances; null means initViews must draw a new round.
     */
    private static List verbs;
    /**
     * Zero-based position in verbs, 0 to 4; the counter label shows it plus one.
     */
    private static int index;
    /**
     * Number of verbs in this round whose four fields all matched, shown in the result dialog.
     */
    private static int correctCount;

    private TextView infinitiveLabel;
    private TextView presentLabel;
    private TextView imperfectLabel;
    private TextView participleLabel;

    private EditText infinitiveInput;
    private EditText presentInput;
    private EditText imperfectInput;
    private EditText participleInput;

    private TextView numberSelectedLabel;

    private Button acceptButton;
    private Button nextButton;

    private ConnectivityChecker networkChecker;
    private DialogHelper activityHelper;

    /**
     * Samples only while verbs is null, so a recreated activity keeps its verbs, position and
     * score.
     */
    final void initViews() {
        networkChecker = new ConnectivityChecker(this);
        activityHelper = new DialogHelper(this);

        infinitiveLabel = (TextView) findViewById(R.id.training_spellingVerb_infinitive_textView);
        infinitiveInput = (EditText) findViewById(R.id.training_spellingVerb_infinitive_editText);
        presentLabel = (TextView) findViewById(R.id.training_spellingVerb_presentTense_textView);
        presentInput = (EditText) findViewById(R.id.training_spellingVerb_presentTense_editText);
        imperfectLabel = (TextView) findViewById(R.id.training_spellingVerb_imperfectTense_textView);
        imperfectInput = (EditText) findViewById(R.id.training_spellingVerb_imperfectTense_editText);
        participleLabel = (TextView) findViewById(R.id.training_spellingVerb_participle_textView);
        participleInput = (EditText) findViewById(R.id.training_spellingVerb_participle_editText);
        numberSelectedLabel = (TextView) findViewById(R.id.training_spellingVerb_numberSelected_textView);
        acceptButton = (Button) findViewById(R.id.training_spellingVerb_accept_button);
        nextButton = (Button) findViewById(R.id.training_spellingVerb_next_button);

        if (verbs == null) {
            // Asks for 5 of the selected words; correctCount restarts, while index is left as is
            // because resetState already sets it to 0 when a round ends.
            verbs = new WordShuffler().randomSample(new WordDatabase(getApplicationContext()).searchSelectedWords(null), 5);
            correctCount = 0;
        }
        showRandomBlank();
    }

    /**
     * Empties and re-enables all four fields, restores the plain labels (dropping any expected
     * form appended after a wrong answer) and sets the text back to black, undoing the previous
     * verb's grading.
     */
    private void resetInputs() {
        infinitiveInput.setText("");
        infinitiveInput.setEnabled(true);
        infinitiveLabel.setText(getResources().getString(R.string.verb_infinitive));
        infinitiveInput.setTextColor(Color.BLACK);

        presentInput.setText("");
        presentInput.setEnabled(true);
        presentLabel.setText(getResources().getString(R.string.verb_present_tense));
        presentInput.setTextColor(Color.BLACK);

        imperfectInput.setText("");
        imperfectInput.setEnabled(true);
        imperfectLabel.setText(getResources().getString(R.string.verb_imperfect_tense));
        imperfectInput.setTextColor(Color.BLACK);

        participleInput.setText("");
        participleInput.setEnabled(true);
        participleLabel.setText(getResources().getString(R.string.verb_participle));
        participleInput.setTextColor(Color.BLACK);
    }

    // Pre-fills one randomly chosen verb form as a hint
    private void showRandomBlank() {
        Random random = new Random();
        // Uniform over 0 to 3; for example, 2 pre-fills the imperfect field.
        int blank = random.nextInt(4);

        resetInputs();

        if (blank == 0) {
            infinitiveInput.setText(((VerbRecord) verbs.get(index)).getInfinitive());
        }
        if (blank == 1) {
            presentInput.setText(((VerbRecord) verbs.get(index)).getPresentTense());
        }
        if (blank == 2) {
            imperfectInput.setText(((VerbRecord) verbs.get(index)).getImperfectTense());
        }
        if (blank == 3) {
            participleInput.setText(((VerbRecord) verbs.get(index)).getParticiple());
        }
        // For example, index 2 shows "3/5".
        numberSelectedLabel.setText((index+1) + "/5");
        // Next stays disabled until Accept has graded the current verb.
        nextButton.setEnabled(false);
    }

    /**
     * Ends the round: clearing the static verbs makes the next initViews draw a new sample, index
     * and score return to 0, and the buttons regain their starting state.
     */
    final void resetState() {
        acceptButton.setEnabled(true);
        nextButton.setText(R.string.next);
        nextButton.setEnabled(false);

        verbs = null;
        index = 0;
        correctCount = 0;
    }

    @Override
    public void onBackPressed() {
        // Clearing state first means coming back to this screen later starts a fresh round.
        resetState();

        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        finish();
    }

    public void onButtonClick(View view) {
        if (view == acceptButton) {
            boolean isAnswerCorrect = true;

            // Each field is graded the same way: typed text has its spaces removed and is
            // lowercased, then must equal the expected form lowercased, so "Ge hen" matches
            // "gehen". The pre-filled hint field is graded too and matches unless the user edits
            // it.
            if (!infinitiveInput.getText().toString().replace(" ", "").toLowerCase().equals(((VerbRecord) verbs.get(index)).getInfinitive().toLowerCase())) {
                infinitiveInput.setTextColor(Color.RED);
                infinitiveLabel.setText(infinitiveLabel.getText() + " " + ((VerbRecord) verbs.get(index)).getInfinitive());
                isAnswerCorrect = false;
            } else {
                infinitiveInput.setTextColor(Color.GREEN);
            }
            if (!presentInput.getText().toString().replace(" ", "").toLowerCase().equals(((VerbRecord) verbs.get(index)).getPresentTense().toLowerCase())) {
                presentInput.setTextColor(Color.RED);
                presentLabel.setText(presentLabel.getText() + " " + ((VerbRecord) verbs.get(index)).getPresentTense());
                isAnswerCorrect = false;
            } else {
                presentInput.setTextColor(Color.GREEN);
            }
            if (!imperfectInput.getText().toString().replace(" ", "").toLowerCase().equals(((VerbRecord) verbs.get(index)).getImperfectTense().toLowerCase())) {
                imperfectInput.setTextColor(Color.RED);
                imperfectLabel.setText(imperfectLabel.getText() + " " + ((VerbRecord) verbs.get(index)).getImperfectTense());
                isAnswerCorrect = false;
            } else {
                imperfectInput.setTextColor(Color.GREEN);
            }
            if (!participleInput.getText().toString().replace(" ", "").toLowerCase().equals(((VerbRecord) verbs.get(index)).getParticiple().toLowerCase())) {
                participleInput.setTextColor(Color.RED);
                participleLabel.setText(participleLabel.getText() + " " + ((VerbRecord) verbs.get(index)).getParticiple());
                isAnswerCorrect = false;
            } else {
                participleInput.setTextColor(Color.GREEN);
            }
            // A verb counts only when all four fields match.
            if (isAnswerCorrect) {
                correctCount++;
            }
            // Locking the fields and Accept stops the same verb from being graded twice; Next
            // becomes the only way forward.
            infinitiveInput.setEnabled(false);
            presentInput.setEnabled(false);
            imperfectInput.setEnabled(false);
            participleInput.setEnabled(false);

            acceptButton.setEnabled(false);
            nextButton.setEnabled(true);
        } else if (view == nextButton) {
            // Indices 0 to 3 advance; the step from 3 to 4 also relabels Next as finish for the
            // last verb.
            if (index < 4) {
                index++;
                showRandomBlank();
                acceptButton.setEnabled(true);

                if (index == 4) {
                    nextButton.setText(getResources().getString(R.string.finish));
                }
            } else if (index == 4) {
                // At the last verb, Next shows correctCount in a dialog whose two buttons go to
                // ExitTrainingListener and RestartTrainingListener.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.dialog_result_title);
                builder.setMessage(getString(R.string.results_correct_answer, correctCount));
                builder.setPositiveButton(R.string.verbs_list, new ExitTrainingListener(this));
                builder.setNegativeButton(R.string.again, new RestartTrainingListener(this));
                builder.show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_spelling_verb);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Shows the up arrow; onOptionsItemSelected routes it to onBackPressed, so up and back
        // both reset the round.
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // initViews must follow setContentView, because it looks up its views by id in this
        // layout.
        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                onBackPressed();
                break;
            }
        }
        // super is still called after home has been handled, and its result is returned.
        return super.onOptionsItemSelected(item);
    }
}
