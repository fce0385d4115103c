/*
 * Handles the improvement dialog's positive button: non-blank text opens an email client chooser
 * with a fixed subject and the text as body, while blank text shows the dialog again.
 */
package com.fennonix.german.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.fennonix.german.R;
import com.fennonix.german.component.LinesEditText;

/**
 * Отправка пользовательского предложения об улучшении программы.
 */
class ImproveAppListener implements DialogInterface.OnClickListener {

    final DialogHelper dialogs;
    final LinesEditText text;

    ImproveAppListener(DialogHelper dialog, LinesEditText text) {
        this.dialogs = dialog;
        this.text = text;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Blankness is judged after trimming, but the untrimmed text is what goes into the message
        // body.
        if (!text.getText().toString().trim().isEmpty()) {
            Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO,
                Uri.fromParts("mailto", "feedback@mail.example", null));
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "[German Irregular Verbs] Improve app");
            emailIntent.putExtra(Intent.EXTRA_TEXT, text.getText().toString());
            dialogs.activity.startActivity(Intent.createChooser(emailIntent, dialogs.activity.getResources().getString(R.string.choose_email_client)));
        } else {
            // The clicked dialog has already been dismissed, so a new one is built from scratch.
            dialogs.showImproveAppDialog();
        }
    }
}
