/*
 * Shows verbs as swipeable cards in a ViewPager and picks the verb list from the launching
 * intent's extras. With selected_list 0 it uses MainActivity's shared list and starts at the
 * passed position. With 1 it loads the starred words from WordDatabase and starts at
 * settings.getSelectedSet(). Any other value, or no extras, falls back to MainActivity's list. The
 * chosen list is stored in the static verbs field before the layout and pager adapter are built.
 */
package com.fennonix.german.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.fennonix.german.R;
import com.fennonix.german.data.WordDatabase;
import com.fennonix.german.settings2.AppSettings;
import com.fennonix.german.settings2.PreferenceSettings;

import java.util.List;

public class IrrVerbCardActivity extends SpeechActivity {


    /**
     * Static and shared by all instances, so each onCreate overwrites what every open card screen
     * sees.
     */
    protected static List verbs;
    private CardPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    /**
     * Starting page index, which stays -1 when there are no extras or the default branch runs.
     */
    private int position = -1;

    AppSettings settings;
    PreferenceSettings preferenceSettings;

    /**
     * True only on the selected_list 1 path.
     */
    boolean showSelected = false;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        preferenceSettings = new PreferenceSettings(getApplicationContext());
        settings = preferenceSettings.loadSettings();


        WordDatabase database = new WordDatabase(this);

        if (getIntent().getExtras() != null) {

            switch (getIntent().getExtras().getInt("selected_list")) {
                case 0:
                    if (getIntent().getExtras() != null) {

                        position = getIntent().getExtras().getInt("position");

                    }
                    verbs = MainActivity.verbs;
                    break;


                case 1:
                    showSelected = true;
                    position = settings.getSelectedSet();
                    verbs = new WordDatabase(getApplicationContext()).searchSelectedWords(null);
                    break;

                default:
                    verbs = MainActivity.verbs;
                    break;
            }

        } else {
            verbs = MainActivity.verbs;
        }

        setContentView(R.layout.activity_irr_verb_card_swipe);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");

        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);



        pagerAdapter = new CardPagerAdapter(this, getSupportFragmentManager());

        viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(pagerAdapter);
        // This runs after setAdapter so the pager has pages to move to, and ViewPager clamps a
        // position of -1 to the first page.
        viewPager.setCurrentItem(position);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // The toolbar's up arrow acts like the back button.
            case android.R.id.home:
                onBackPressed();
                break;
        }


        return super.onOptionsItemSelected(item);
    }
}
