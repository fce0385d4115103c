/*
 * Dialog button handler that dismisses the dialog and then leaves the training screen through the
 * activity's back-press handling.
 */
package com.fennonix.german.activity;

import android.content.DialogInterface;

class ExitTrainingListener implements DialogInterface.OnClickListener {
    final TrainingSpellingActivity activity;

    ExitTrainingListener(TrainingSpellingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.onBackPressed();
    }
}
