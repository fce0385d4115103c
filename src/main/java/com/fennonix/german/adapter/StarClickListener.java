/*
 * Toggles the starred flag of the verb at its position, updates the star icon in the row's holder,
 * saves the record through WordDatabase.updateWord, and refreshes the list.
 */
package com.fennonix.german.adapter;

import android.view.View;

import com.fennonix.german.data.WordDatabase;
import com.fennonix.german.ui.VerbRecord;

class StarClickListener implements View.OnClickListener {

    final VerbListAdapter adapter;
    final int position;
    final VerbItemViewHolder holder;

    StarClickListener(VerbListAdapter adapter, int position, VerbItemViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }


    @Override
    public void onClick(View v) {

        WordDatabase dbHelper = new WordDatabase(adapter.activity);

        if (((VerbRecord) adapter.verbs.get(position)).isSelected()) {
            ((VerbRecord) adapter.verbs.get(position)).setSelected(false);
        } else {
            ((VerbRecord) adapter.verbs.get(position)).setSelected(true);
        }

        // The icon is set directly so the tapped row changes at once, and notifyDataSetChanged
        // then redraws every row.
        adapter.setStarIcon(holder.selectImageView, ((VerbRecord) adapter.verbs.get(position)).isSelected());

        dbHelper.updateWord(((VerbRecord) adapter.verbs.get(position)), false, true);

        adapter.notifyDataSetChanged();
    }
}
