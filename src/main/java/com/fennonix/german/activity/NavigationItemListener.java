package com.fennonix.german.activity;

import android.content.Intent;
import android.support.design.widget.aq;
import android.view.MenuItem;

import com.fennonix.german.R;

/**
 * Handles drawer menu clicks. It returns true for the six listed ids and false for any other id.
 */
class NavigationItemListener implements aq {
    final MainActivity activity;

    NavigationItemListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean a(final MenuItem menuItem) {

        switch (menuItem.getItemId()) {
            case R.id.verbList_item:
                // The verb list fragment is kept in currentFragment. The training grid below is
                // created without a stored reference.
                activity.currentFragment = new VerbListFragment();
                activity.f().a()
                                .b(R.id.content_frame, activity.currentFragment, "Verbs")
                                .a();
                activity.drawer.b();
                return true;
            case R.id.verbSet_item:
                activity.menuActions.showVerbSetDialog();
                activity.drawer.b();
                return true;
            case R.id.trainings_item:
                activity.f().a()
                                .b(R.id.content_frame,
                                        new TrainingGridFragment(),
                                        "Trainings")
                                .a("Trainings")
                                .a();
                activity.drawer.b();
                return true;
            // Settings opens a separate activity with no transition animation, and unlike the
            // other items it leaves the drawer call out.
            case R.id.settings_item:
                Intent sIntent = new Intent(activity, SettingsActivity.class);
                activity.startActivity(sIntent);
                activity.overridePendingTransition(0, 0);
                return true;
            case R.id.rate_item:
                activity.menuActions.showRateDialog(true);
                activity.drawer.b();
                return true;
            case R.id.feedback_item:
                activity.menuActions.showFeedbackDialog();
                activity.drawer.b();
                return true;
            default:
                return false;
        }
    }
}
