/*
 * Main screen with a navigation drawer, a word-set spinner in the drawer header, a toolbar that
 * toggles the drawer, and a content frame for the verb list fragment. On creation it fills the
 * static verbs list from the database. If that list is empty, LoadVerbsTask fills it. If the
 * stored settings version differs from the XML reader's value, an update task runs. Drawer picks
 * swap the fragment, open a dialog, start the card screen on starred verbs, or fire a market view
 * intent.
 */
package com.fennonix.german.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.fennonix.german.R;
import com.fennonix.german.data.VerbXmlReader;
import com.fennonix.german.data.WordDatabase;
import com.fennonix.german.settings2.AppSettings;
import com.fennonix.german.settings2.PreferenceSettings;
import com.fennonix.german.ui.DialogHelper;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends SpeechActivity {

    DrawerLayout drawerLayout;
    private NavigationView navigationView;

    private Spinner spinner;

    DialogHelper dialogHelper;

    private ProgressDialog progressDialog;

    VerbListFragment fragment;

    VerbXmlReader verbXmlReader;

    WordDatabase database;

    /**
     * Static and shared: IrrVerbCardActivity reads it directly, and loadVerbsFrom and initData
     * replace it.
     */
    public static List verbs;

    PreferenceSettings preferenceSettings;
    AppSettings appSettings;

    //action bar titles
    private CharSequence originalTitle;
    private CharSequence currentTitle;

    /**
     * Rebuilds the shared list with database.searchWords(null), the same query initData uses.
     */
    public static void loadVerbsFrom(WordDatabase database) {

        verbs = database.searchWords(null);
    }


    /**
     * Maps a drawer index to an action: 0 makes a new verb list fragment, 1 opens the set-of-verbs
     * dialog, 2 starts the card screen with selected_list 1 so it shows starred words, and 4 opens
     * a market URI. Every call then replaces the content frame with the fragment field.
     */
    public void selectDrawerItem(int position) {

        FragmentManager transaction = getSupportFragmentManager();

        switch (position) {

            case 0:
                fragment = new VerbListFragment();

                break;

            case 1:

                dialogHelper.showSetOfVerbsDialog();
                break;

            case 2:

                Intent intent = new Intent(this, IrrVerbCardActivity.class);
                intent.putExtra("selected_list", 1);
                startActivity(intent);
                // The transition is set right after startActivity, because the override must
                // follow the start call.
                overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
                break;

            case 4:

                Intent goToMarket = new Intent(Intent.ACTION_VIEW);
                goToMarket.setData(Uri.parse("market://details?id=com.proirrverbs.german"));
                startActivity(goToMarket);
                break;

        }

        transaction.beginTransaction()
                   .replace(R.id.content_frame, fragment)
                   .commit();

    }


    public Spinner getSpinner() {
        return spinner;
    }

    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    /**
     * Loads settings and helpers, then the verb list. An empty list starts a full load task and
     * shows no fragment yet. Otherwise a version mismatch starts an update task, and the current
     * list is shown at once through item 0.
     */
    public void initData() {

        preferenceSettings = new PreferenceSettings(this);
        appSettings = preferenceSettings.loadSettings();

        dialogHelper = new DialogHelper(this);
        database = new WordDatabase(this);
        verbXmlReader = new VerbXmlReader(this);

        verbs = database.searchWords(null);

        if(verbs.size() == 0){

            new LoadVerbsTask(this).execute(new String[]{"selectAllVerbs"});

        }else{

            // For example, a stored version of 3 against a read value of 4 starts the update task,
            // while equal values skip it.
            if(appSettings.getVersion() != verbXmlReader.readLastAttribute()){
                new LoadVerbsTask(this).execute(new String[]{"selectAllVerbsUpdate"});
            }

            selectDrawerItem(0);
        }
    }


    @Override
    public void onBackPressed() {

        // Back closes an open drawer first and leaves the screen only when the drawer is already
        // closed.
        if(drawerLayout.isDrawerOpen(navigationView)){
            drawerLayout.closeDrawer(navigationView);
        }else{
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // Both titles start as the activity title, and setTitle later changes only currentTitle.
        originalTitle = currentTitle = getTitle();
        drawerLayout = (DrawerLayout) findViewById(R.id.drLayour);
        navigationView = (NavigationView) findViewById(R.id.navigation);

        navigationView.setNavigationItemSelectedListener(new NavigationItemListener(this));

		// Entry order fixes the spinner positions 0, 1 and 2 as selected, all and non-selected.
		List<String> wordsSetList = new ArrayList<String>();

        wordsSetList.add(getString(R.string.action_selected_selected));
        wordsSetList.add(getString(R.string.action_selected_all));
        wordsSetList.add(getString(R.string.action_selected_non_selected));

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.item_spinner_verbs_set, wordsSetList);

        // The spinner lives in the drawer's first header view, not in the activity layout.
        spinner = (Spinner) navigationView.getHeaderView(0).findViewById(R.id.selection_spinner);
        spinner.setAdapter(dataAdapter);


		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_menu_white_24dp);
        setSupportActionBar(toolbar);

        // This runs last so the drawer, spinner and toolbar exist before initData may show the
        // list fragment.
        initData();
    }


    @Override
    public Dialog onCreateDialog(int id) {

        Dialog dialog = null;

        switch (id) {
            // Dialog 901 first fills an empty shared list from the XML reader, then shows and
            // returns a non-cancelable spinner progress dialog. Any other id returns null.
            case 901:

                if (verbs.size() == 0) {
                    verbs = verbXmlReader.loadVerbs();
                }

                progressDialog = new ProgressDialog(this);

                progressDialog.setMessage(getResources().getString(R.string.extract_data_message));
                progressDialog.setMax(181);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setCancelable(false);
                progressDialog.show();

                dialog = progressDialog;

                break;
        }

        return dialog;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Returning false keeps the options menu from being shown.
        return false;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;

        switch (item.getItemId()) {

            // The home button toggles the drawer and consumes the event.
            case android.R.id.home:

                if (drawerLayout.isDrawerOpen(navigationView)) {
                    drawerLayout.closeDrawer(navigationView);
                } else {
                    drawerLayout.openDrawer(navigationView);
                }
                result = true;

                break;
            default:
                result =  super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        boolean result = false;
        try {
            result = super.onPrepareOptionsMenu(menu);
        } catch (Exception e){}

        return result;
    }


    @Override
    public void setTitle(CharSequence title) {
      currentTitle = title;
    }


}
