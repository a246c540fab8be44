/*
 * Shows a full-screen list of Experience entries passed in through the launching Intent and acts
 * on each row's buttons. onCreate reads the list, then builds the toolbar and RecyclerView. Each
 * row's height is the display height minus the system bars and toolbar, split so three rows fill
 * the screen. The adapter calls back into the phone, directions and launch handlers with a row
 * position, which indexes into the same list. Launching writes the chosen experience's settings,
 * organization code and golfer groups into the ApplicationPS singleton, broadcasts HideMenu and
 * closes the screen.
 */
package com.tordeno.android.golfer.experiencepicker.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.experiencepicker.adapter.ExperiencePickerListAdapter;
import com.tordeno.android.golfer.experiencepicker.models.Experience;
import com.tordeno.android.location.ApplicationPS;
import com.tordeno.android.util.SecurePreferences;
import com.tordeno.android.widget.ProgressDialogActivity;
import com.tordeno.android.widget.ToolbarView;

import java.util.ArrayList;

import org.json.JSONObject;

public class ExperiencePickerActivity extends ProgressDialogActivity implements ExperiencePickerListAdapter.ExperiencePickerListener, ToolbarView.ToolbarViewListener {

    public final static String EXPERIENCE_PICKER_LIST_KEY = "experience_picker_list_key";

    /**
     * Number of rows that getItemHeight divides the usable screen height into.
     */
    private static final int MAX_ITEM_ON_SCREEN = 3;

    private ToolbarView mToolbar;

    private ArrayList<Experience> mExperiences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_experience_picker);

        // The same list instance is handed to the adapter, so the positions it reports index
        // straight into mExperiences in the click handlers.
        this.mExperiences = getIntent().getParcelableArrayListExtra(EXPERIENCE_PICKER_LIST_KEY);
        this.setupUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseAnalytics.getInstance(this).setCurrentScreen(this, "Experience Picker", null);
    }

    private void setupUI() {
        // mToolbar must be assigned before the adapter is built, because getItemHeight reads the
        // toolbar's layout height.
        this.mToolbar = findViewById(R.id.experience_picker_toolbar);
        this.mToolbar.setToolbarViewListener(this);

        RecyclerView experiencesRecyclerView = findViewById(R.id.experience_picker_recycler_view);
        experiencesRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        experiencesRecyclerView.setAdapter(
                new ExperiencePickerListAdapter(this, this.mExperiences, this.getItemHeight(), this)
        );
    }

    private int getDisplayHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    private int getStatusBarHeight() {
        // getIdentifier returns 0 when the platform has no such dimension, and the bar then counts
        // as 0 pixels; the navigation bar lookup works the same way.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
    }

    private int getNavigationBarHeight() {
        int resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * Subtracts the status bar, toolbar and navigation bar from the display height, adds 2 pixels
     * per row and divides evenly: with 1920, 72, 168 and 144 this gives (1920 - 72 - 168 - 144 +
     * 6) / 3 = 514.
     */
    private int getItemHeight() {
        int displayHeight = this.getDisplayHeight();
        int statusBarHeight = this.getStatusBarHeight();
        int navigationBarHeight = this.getNavigationBarHeight();
        int toolbarHeight = this.mToolbar.getLayoutParams().height;
        return (displayHeight - statusBarHeight - toolbarHeight - navigationBarHeight + (MAX_ITEM_ON_SCREEN * 2)) / MAX_ITEM_ON_SCREEN;
    }

    // -------------------------------------------------------------------------------------------
    // ExperiencePickerListener Delegate Methods
    // -------------------------------------------------------------------------------------------

    @Override
    public void onPhoneClicked(int position) {
        Experience experience = this.mExperiences.get(position);
        // ACTION_CALL dials straight away but needs the CALL_PHONE permission granted at run time;
        // without it, ACTION_DIAL opens the dialer with the number instead.
        String action = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED ? Intent.ACTION_CALL : Intent.ACTION_DIAL;
        Intent callIntent = new Intent(action, Uri.parse("tel:" + experience.organizationPhone));
        startActivity(callIntent);
    }

    @Override
    public void onDirectionsClicked(int position) {
        Experience experience = this.mExperiences.get(position);
        // Uri.encode escapes the address for the query string, so the spaces in "1 Main St" become
        // %20.
        String mapsUrl = "http://maps.google.com/maps?daddr=" + Uri.encode(experience.organizationAddress);
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mapsUrl)));
    }

    @Override
    public void onLaunchClicked(int position) {
        Experience experience = this.mExperiences.get(position);
        try {
            // When debugEnabled is set, testSettings is parsed instead of prodSettings.
            if (ApplicationPS.getInstance().debugEnabled) {
                ApplicationPS.getInstance().experienceConfig = new JSONObject(experience.testSettings);
            } else {
                ApplicationPS.getInstance().experienceConfig = new JSONObject(experience.prodSettings);
            }
            ApplicationPS.getInstance().currentOrganizationCode = experience.organizationCode;

            SecurePreferences securePreferences = new SecurePreferences(this, "secure-preferences", "SECURE_PREFERENCES_KEY_PLACEHOLDER", true);
            // The organization code already stored in secure preferences is the one swapped out of
            // the golfer groups string on the next line.
            String originalOrgCode = securePreferences.getString("organization_code");
            // Every "|old|" segment is replaced with "|new|", so "|A|B|" with stored code A and
            // chosen code C becomes "|C|B|"; if the stored code is absent, the string is
            // unchanged.
            String golferGroups = ApplicationPS.getInstance().getCurrentGolferGroups().replace("|" + originalOrgCode + "|", "|" + experience.organizationCode + "|");
            ApplicationPS.getInstance().setCurrentGolferGroups(this, golferGroups);
            // Close Menu
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("HideMenu"));
        } catch (Exception e) {
        }
        // Runs whether or not the try block threw, so the picker also closes when a step fails
        // part way through.
        finish();
    }

    // -------------------------------------------------------------------------------------------
    // ToolbarViewListener Delegate Methods
    // -------------------------------------------------------------------------------------------

    @Override
    public void leftOptionClicked() {
        // The toolbar's left option behaves like the back button.
        super.onBackPressed();
    }

    @Override
    public void rightOptionClicked() {
    }
}
