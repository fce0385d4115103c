/*
 * Caches one verb row's text and icon views, and VerbListAdapter stores it as the row view's tag.
 */
package com.fennonix.german.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class VerbItemViewHolder {

    TextView verbTextView;
    TextView formsTextView;
    ImageView speakerImageView;
    ImageView selectImageView;

}
