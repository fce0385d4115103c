// Stand-in for the online speech SDK (a cloud text-to-speech service with an API key), which no
// registry serves and whose server can't be reached here. It plays no audio: it logs what it was
// asked to speak and reports the playback to the listener.
package b.a;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class s {

    private final Context context;
    private String voice;
    private ai listener;
    private int streamType;

    private s(Context context) {
        this.context = context;
    }

    public static s a(Context context) throws b.a.b.c {
        if (context == null) {
            throw new b.a.b.c();
        }
        return new s(context);
    }

    public void b(String voice) {
        this.voice = voice;
    }

    public void a(ai listener) {
        this.listener = listener;
    }

    public void a(int streamType) {
        this.streamType = streamType;
    }

    public void a(String text) throws b.a.b.b_2, b.a.b.d {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            throw new b.a.b.d();
        }
        Log.i("SpeechSdkStandIn", "speak \"" + text + "\" voice " + voice + " stream " + streamType);
        if (listener != null) {
            listener.c();
            listener.a();
        }
    }
}
