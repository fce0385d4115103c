/*
 * RecyclerView adapter with exactly one card, whose whole view forwards clicks to the listener
 * given at construction.
 */
package com.fennonix.german.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fennonix.german.R;

public class VerbGridAdapter extends RecyclerView.Adapter<TrainingCardViewHolder> {


    private View.OnClickListener clickListener;

    public VerbGridAdapter(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }


    @Override
    public TrainingCardViewHolder onCreateViewHolder(ViewGroup parent, int i) {

        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_training, parent, false);
        // The listener is attached once per created view, not per bind, so the same listener
        // handles every card click.
        view.setOnClickListener(clickListener);

        return new TrainingCardViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(TrainingCardViewHolder holder, int position) {

        // Binding ignores position and always writes the spelling-training title and icon.
        holder.titleTextView.setText(R.string.training_spelling_verbs);
        holder.logoImageView.setImageResource(R.drawable.ic_spelling_training);
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
