/*
 * Shows one verb card from IrrVerbCardActivity.verbs, picked by the "position" argument, and
 * speaks its forms. onCreateView reads the position, creates the player used when online, loads
 * settings, binds the views and wires the speak button. speakWithMode then chooses between that
 * player and the activity's shared text-to-speech engine, based on the saved service mode and the
 * network state. Settings are read once per view, so a changed mode applies to cards created
 * afterwards.
 */
package com.fennonix.german.activity;

import android.media.AudioManager;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.design.widget.FloatingActionButton;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.fennonix.german.R;
import com.fennonix.german.ui.VerbRecord;
import com.fennonix.german.settings2.AppSettings;
import com.fennonix.german.settings2.PreferenceSettings;
import com.fennonix.german.data.ConnectivityChecker;

public class VerbCardFragment extends SpeechFragment {
    /**
     * Index into IrrVerbCardActivity.verbs; SpeakCardClickListener reads it at click time to build
     * the spoken text.
     */
    int position;

    private b.a.s speechPlayer;
    private ConnectivityChecker networkChecker;
    private PreferenceSettings settingsManager;
    private AppSettings settings;

    private VerbRecord verb;

    private TextView infinitiveView;
    private TextView presentView;
    private TextView imperfectView;
    private TextView participleView;
    private TextView exampleView;
    private TextView translateView;
    private TextView translateLabelView;

    private FloatingActionButton fab;

    /**
     * A null form shows "-" instead of blank text. The translation row, label included, is hidden
     * when the translation is null or empty.
     */
    private void bindVerb(final VerbRecord verb) {
        if (verb.getInfinitive() != null) {
            infinitiveView.setText(verb.getInfinitive());
        } else {
            infinitiveView.setText("-");
        }
        if (verb.getPresentTense() != null) {
            presentView.setText(verb.getPresentTense());
        } else {
            presentView.setText("-");
        }
        if (verb.getImperfectTense() != null) {
            imperfectView.setText(verb.getImperfectTense());
        } else {
            imperfectView.setText("-");
        }
        if (verb.getParticiple() != null) {
            participleView.setText(verb.getParticiple());
        } else {
            participleView.setText("-");
        }

        // The example is set as is, without the "-" fallback.
        exampleView.setText(verb.getExample());

        if (verb.getTranslation() == null || verb.getTranslation().equals("")) {
            translateLabelView.setVisibility(View.GONE);
            translateView.setVisibility(View.GONE);
        } else {
            translateLabelView.setVisibility(View.VISIBLE);
            translateView.setVisibility(View.VISIBLE);

            translateView.setText(verb.getTranslation());
        }
    }

    /**
     * Creates the player through b.a.s.a for this activity, passes it a fixed name string and a
     * SpeechCallback. If b.a.b.c is thrown, it is logged and speechPlayer stays null.
     */
    private void initSpeechSdk() {
        try {
            speechPlayer = b.a.s.a(getActivity());
            speechPlayer.b("eurgermanfemale");
            speechPlayer.a(new SpeechCallback(this));
        } catch (b.a.b.c e) {
            Log.e("iSpeech SDK", "Invalid API key\n" + e.getStackTrace());
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View v = layoutInflater.inflate(R.layout.fragment_detail_verb, viewGroup, false);
        // The creator must set the arguments, as CardPagerAdapter does, or getArguments() returns
        // null here.
        position = getArguments().getInt("position");
        // The verb is fixed when the view is created; later changes to the shared list do not
        // re-bind this card.
        verb = (VerbRecord) IrrVerbCardActivity.verbs.get(position);
        initViews(v);
        return v;
    }

    public void initViews(View v) {
        initSpeechSdk();
        // After a rejected key there is no player; the card is shown and online speech says nothing.
        if (speechPlayer != null) {
            speechPlayer.a(AudioManager.STREAM_MUSIC);
        }
        networkChecker = new ConnectivityChecker(getActivity());
        settingsManager = new PreferenceSettings(getActivity());
        settings = settingsManager.loadSettings();

        infinitiveView = (TextView) v.findViewById(R.id.irrVerb_card_infinitive_value_textView);
        presentView = (TextView)v.findViewById(R.id.irrVerb_card_presentTense_value_textView);
        imperfectView = (TextView)v.findViewById(R.id.irrVerb_card_imperfectTense_value_textView);
        participleView = (TextView)v.findViewById(R.id.irrVerb_card_participle_value_textView);
        exampleView = (TextView) v.findViewById(R.id.fennoNix_card_example_value_textView);
        translateView = (TextView) v.findViewById(R.id.fennoNix_card_translate_value_textView);
        translateLabelView = (TextView) v.findViewById(R.id.fennoNix_card_translate_label_textView);

        fab = (FloatingActionButton) v.findViewById(R.id.fab);
        // The listener reads this fragment's position when clicked, which onCreateView has already
        // set.
        fab.setOnClickListener(new SpeakCardClickListener(this));

        bindVerb(verb);
    }

    /**
     * A busy SDK and a missing network are reported as long toasts.
     */
    public void speakWithIspeech(String text) {
        // Without a player, the text is simply not spoken; this method has no offline fallback.
        if (speechPlayer == null) {
            return;
        }
        try {
            speechPlayer.a(text);
        } catch (b.a.b.b_2 e) {
            Log.e("iSpeech SDK", "SDK is busy");
            e.printStackTrace();
            Toast.makeText(getActivity(), R.string.error_service_is_busy, Toast.LENGTH_LONG).show();
        } catch (b.a.b.d e) {
            Log.e("iSpeech SDK", "Network is not available\n" + e.getStackTrace());
            Toast.makeText(getActivity(), R.string.error_network_is_not_available, Toast.LENGTH_LONG).show();
        }
    }

    // Chooses online or offline speech depending on the configured service mode
    public void speakWithMode(String text) {
        // DEFAULT_BETTER_SERVICE speaks online when connected and otherwise uses the device
        // engine. ALWAYS_ONLINE_SERVICE speaks online only. ALWAYS_OFFLINE_SERVICE always uses the
        // device engine.
        switch (settings.getServiceMode()) {
            case DEFAULT_BETTER_SERVICE:
                if (networkChecker.isOnline()) {
                    speakWithIspeech(text);
                } else {
                    getSpeechActivity().initTextToSpeech();
                    // QUEUE_FLUSH interrupts anything still being spoken.
                    getSpeechActivity().getTextToSpeech().speak(text, TextToSpeech.QUEUE_FLUSH, null);
                }
                break;
            case ALWAYS_ONLINE_SERVICE:
                if (networkChecker.isOnline()) {
                    speakWithIspeech(text);
                } else {
                    // Online-only mode never falls back. Being offline gives a short toast, while
                    // a failed online attempt inside speakWithIspeech gives a long one.
                    Toast.makeText(getActivity(), R.string.error_network_is_not_available, Toast.LENGTH_SHORT).show();
                }
                break;
            case ALWAYS_OFFLINE_SERVICE:
                getSpeechActivity().initTextToSpeech();
                getSpeechActivity().getTextToSpeech().speak(text, TextToSpeech.QUEUE_FLUSH, null);
                break;
        }
    }
}
