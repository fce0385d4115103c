/*
 * Finds the logo and title views of one training card once, when the holder is created, and keeps
 * them with the owning VerbGridAdapter so binding only sets their content.
 */
package com.fennonix.german.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennonix.german.R;

public class TrainingCardViewHolder extends RecyclerView.ViewHolder {

    final VerbGridAdapter adapter;

    ImageView logoImageView;
    TextView titleTextView;

    public TrainingCardViewHolder(VerbGridAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;

        logoImageView = (ImageView) itemView.findViewById(R.id.logoImageView);
        titleTextView = (TextView) itemView.findViewById(R.id.title_textView);

        itemView.setTag(itemView);
    }



}
