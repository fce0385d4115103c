/*
 * ListView adapter that renders each verb as a row with its infinitive, its four forms in colored
 * HTML, a star icon and a speaker icon. Star and speaker clicks go to StarClickListener and
 * SpeakClickListener, which reach the verbs list and activity through package access and call back
 * into setStarIcon and speakWithMode. speakWithMode chooses online speech through s, the
 * activity's local TextToSpeech, or a toast. The choice depends on the service mode loaded from
 * settings in the constructor and on current connectivity.
 */
package com.fennonix.german.adapter;

import android.content.Context;
import android.media.AudioManager;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import b.a.s;

import com.fennonix.german.R;
import com.fennonix.german.activity.SpeechActivity;
import com.fennonix.german.data.ConnectivityChecker;
import com.fennonix.german.settings2.AppSettings;
import com.fennonix.german.settings2.PreferenceSettings;
import com.fennonix.german.ui.VerbRecord;

import java.util.List;

public class VerbListAdapter extends BaseAdapter {


    private s speechService;
    /**
     * Loaded once in the constructor, so a service mode changed later is not seen by this adapter.
     */
    private AppSettings preferences;
    private PreferenceSettings preferencesHelper;
    private ConnectivityChecker networkChecker;

    SpeechActivity activity;
    private LayoutInflater inflater;
    /**
     * Package-visible so the click listeners can look up the verb for their row position.
     */
    List verbs;

    public VerbListAdapter(SpeechActivity activity, List verbs) {
        this.activity = activity;
        this.verbs = verbs;

        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.networkChecker = new ConnectivityChecker(activity);
        this.preferencesHelper = new PreferenceSettings(activity);
        this.preferences = preferencesHelper.loadSettings();
    }


    /**
     * Rebuilds the service on every call: s.a(activity), then b with a fixed string, then a new
     * SpeechPlaybackListener. A b.a.b.c exception is only logged and leaves speechService as it
     * was, which is null if no earlier call succeeded.
     */
    private void initSpeechService() {

        try {

            speechService = s.a(activity);
            speechService.b("eurgermanfemale");
            speechService.a(new SpeechPlaybackListener(this));

        } catch (b.a.b.c e) {
            Log.e("iSpeech SDK", "Invalid API key\n" + e.getStackTrace());
        }
    }

    /**
     * Filled star when selected, outline star otherwise.
     */
    final void setStarIcon(ImageView starView, boolean isSelected) {

        if (isSelected)
            starView.setImageResource(R.drawable.ic_star_grey600_36dp);
        else
            starView.setImageResource(R.drawable.ic_star_outline_grey600_36dp);
    }

    /**
     * Each request re-creates the service, then routes it to the music audio stream before passing
     * the word. A b_2 exception logs a busy message and shows the busy-service toast, and a d
     * exception shows the network toast.
     */
    public void speakOnline(String word) {
        try {

            initSpeechService();

            // A key rejected on the first request leaves no service, and nothing is spoken.
            if (speechService != null) {
                speechService.a(AudioManager.STREAM_MUSIC);
                speechService.a(word);
            }

        } catch (b.a.b.b_2 e) {

            Log.e("iSpeech SDK", "SDK is busy");
            e.printStackTrace();

            Toast.makeText(activity, R.string.error_service_is_busy, Toast.LENGTH_LONG).show();

        } catch (b.a.b.d e) {

            Log.e("iSpeech SDK", "Network is not available\n" + e.getStackTrace());
            Toast.makeText(activity, R.string.error_network_is_not_available, Toast.LENGTH_LONG).show();
        }
    }


    public void setVerbs(List verbs) {
        this.verbs = verbs;
        this.notifyDataSetChanged();
    }

    /**
     * DEFAULT_BETTER_SERVICE speaks online when connected and falls back to the local engine
     * otherwise. ALWAYS_ONLINE_SERVICE shows a toast when offline, and ALWAYS_OFFLINE_SERVICE
     * always uses the local engine. QUEUE_FLUSH drops anything still queued, so a new tap cuts off
     * the previous word.
     */
    public void speakWithMode(String string) {

        switch (preferences.getServiceMode()) {

            case DEFAULT_BETTER_SERVICE:

                if (networkChecker.isOnline()) {
                    speakOnline(string);
                } else {
                    activity.initTextToSpeech();

                    TextToSpeech tts = activity.getTextToSpeech();
                    tts.speak(string, TextToSpeech.QUEUE_FLUSH, null);
                }
                break;

            case ALWAYS_ONLINE_SERVICE:

                if (networkChecker.isOnline()) {
                    speakOnline(string);
                } else {
                    Toast.makeText(activity, R.string.error_network_is_not_available, Toast.LENGTH_SHORT).show();
                }

                break;

            case ALWAYS_OFFLINE_SERVICE:
                activity.initTextToSpeech();

                TextToSpeech localTTS = activity.getTextToSpeech();

                localTTS.speak(string, TextToSpeech.QUEUE_FLUSH, null);
                break;
        }
    }

    @Override
    public int getCount() {
        return verbs.size();
    }

    @Override
    public Object getItem(int position) {
        return verbs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids come from the record's index, not from the list position.
        return ((VerbRecord) verbs.get(position)).getIndex();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view;
        VerbItemViewHolder holder;

        // A recycled row keeps its holder in the tag, so only a new row is inflated and has its
        // views looked up.
        if (convertView == null) {

            view = inflater.inflate(R.layout.item_detailed_irr_verb, null);

            holder = new VerbItemViewHolder();

            holder.speakerImageView = (ImageView) view.findViewById(R.id.detailedItem_speaker_imageView);
            holder.verbTextView = (TextView) view.findViewById(R.id.detailedItem_irrVerbValue_textView);
            holder.formsTextView = (TextView) view.findViewById(R.id.detailedItem_setFennoNixValue_textView);
            holder.selectImageView = (ImageView) view.findViewById(R.id.detaiedItem_select_imageView);


            view.setTag(holder);

        } else {

            holder = (VerbItemViewHolder) convertView.getTag();
            view = convertView;
        }


        if (verbs.get(position) != null) {

            holder.verbTextView.setText(((VerbRecord) verbs.get(position)).getInfinitive());

            // For forms gehen, geht, ging and gegangen this builds "gehen  -  geht  -  ging  -
            // gegangen", with each form wrapped in a red, green, blue or fuchsia font tag.
            // Html.fromHtml turns those tags into colored spans.
            String text = "<font color='red'>" + ((VerbRecord) verbs.get(position)).getInfinitive() + "</font>"
                    + "  -  "
                    + "<font color='#00a800'>" + ((VerbRecord) verbs.get(position)).getPresentTense() + "</font>"
                    + "  -  "
                    + "<font color='blue'>" + ((VerbRecord) verbs.get(position)).getImperfectTense() + "</font>"
                    + "  -  "
                    + "<font color='fuchsia'>" + ((VerbRecord) verbs.get(position)).getParticiple() + "</font>";

            holder.formsTextView.setText(Html.fromHtml(text));

            setStarIcon(holder.selectImageView, ((VerbRecord) verbs.get(position)).isSelected());
            // Listeners are replaced on every bind because a recycled row may now show a different
            // position.
            holder.selectImageView.setOnClickListener(new StarClickListener(this, position, holder));
            holder.speakerImageView.setOnClickListener(new SpeakClickListener(this, position));
        }

        return view;
    }


}
