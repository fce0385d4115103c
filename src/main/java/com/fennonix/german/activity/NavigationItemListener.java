/*
 * Handles drawer menu selections for MainActivity by swapping the fragment in content_frame,
 * opening a dialog, or starting the settings screen. Each handled id returns true to mark the item
 * selected. Most branches close the drawer after acting; the settings branch instead starts a new
 * activity without a transition and leaves the drawer as it is.
 */
package com.fennonix.german.activity;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.MenuItem;

import com.fennonix.german.R;

class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {
    final MainActivity activity;

    NavigationItemListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(final MenuItem menuItem) {

        switch (menuItem.getItemId()) {
            case R.id.verbList_item:
                // The verb list fragment is kept in fragment. The training grid below is
                // created without a stored reference.
                activity.fragment = new VerbListFragment();
                // Unlike the trainings branch below, this replacement is not added to the back
                // stack.
                activity.getSupportFragmentManager().beginTransaction()
                                .replace(R.id.content_frame, activity.fragment, "Verbs")
                                .commit();
                activity.drawerLayout.closeDrawers();
                return true;
            case R.id.verbSet_item:
                activity.dialogHelper.showSetOfVerbsDialog();
                activity.drawerLayout.closeDrawers();
                return true;
            case R.id.trainings_item:
                activity.getSupportFragmentManager().beginTransaction()
                                .replace(R.id.content_frame,
                                        new TrainingGridFragment(),
                                        "Trainings")
                                .addToBackStack("Trainings")
                                .commit();
                activity.drawerLayout.closeDrawers();
                return true;
            case R.id.settings_item:
                Intent intent = new Intent(activity, SettingsActivity.class);
                activity.startActivity(intent);
                // Passing 0 for both animations shows the settings screen with no transition.
                activity.overridePendingTransition(0, 0);
                return true;
            case R.id.rate_item:
                activity.dialogHelper.showRateDialog(true);
                activity.drawerLayout.closeDrawers();
                return true;
            case R.id.feedback_item:
                activity.dialogHelper.showImproveAppDialog();
                activity.drawerLayout.closeDrawers();
                return true;
            default:
                // An id this switch does not know leaves the item unselected.
                return false;
        }
    }
}
