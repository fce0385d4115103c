/*
 * Dialog button handler that dismisses the dialog and restarts training in place. The activity's
 * state is reset before its views are rebuilt, so the new views reflect the fresh state.
 */
package com.fennonix.german.activity;

import android.content.DialogInterface;

class RestartTrainingListener implements DialogInterface.OnClickListener {
    final TrainingSpellingActivity activity;

    RestartTrainingListener(TrainingSpellingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.resetState();
        activity.initViews();
    }
}
