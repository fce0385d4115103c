/*
 * Reports whether the device has an active network that is connected or still connecting, through
 * the system connectivity service of the held activity's application context.
 */
package com.fennonix.german.data;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectivityChecker {

    private Activity activity;

    public ConnectivityChecker(Activity screen) {
        activity = screen;
    }

    // check network connection
    public boolean isOnline() {
        ConnectivityManager connMgr = (ConnectivityManager) activity.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // No active network gives null, which counts as offline.
        return (networkInfo != null && networkInfo.isConnectedOrConnecting());
    }
}
