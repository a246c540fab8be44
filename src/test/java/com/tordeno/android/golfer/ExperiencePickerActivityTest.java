/*
 * Robolectric tests for ExperiencePickerActivity, started with two experiences: one with a
 * description and an image served by the test server, and one with neither. They check the rows'
 * text, visibility and size limits, and that launch switches the app's client settings,
 * organisation code and golfer groups and then finishes. They also check that debugging picks the
 * test settings, and that call, directions and the toolbar's back option start the right intents
 * or finish.
 */
package com.tordeno.android.golfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.PicassoProvider;
import com.tordeno.android.golfer.experiencepicker.activities.ExperiencePickerActivity;
import com.tordeno.android.golfer.experiencepicker.models.Experience;
import com.tordeno.android.location.ApplicationPS;
import com.tordeno.android.util.SecurePreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import okhttp3.mockwebserver.MockResponse;

@RunWith(RobolectricTestRunner.class)
public class ExperiencePickerActivityTest extends TestSupport {

    private final ApplicationPS app = (ApplicationPS) RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // What the phone does at start: Picasso's provider hands it the context.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Answers the first row's image request from the test server with a 404.
        server.enqueue(new MockResponse().setResponseCode(404));
    }

    /**
     * Builds an experience whose production settings hold clientId and whose test settings hold
     * clientId with "-test" appended; the launch tests read the chosen one back through
     * getStringJ.
     */
    private static Experience experience(String name, String description, String code, String clientId) {
        Experience experience = new Experience();
        experience.experienceName = name;
        experience.experienceDescription = description;
        experience.organizationCode = code;
        experience.organizationPhone = "0248611234";
        experience.organizationAddress = "1 Golf Ave, Bowral";
        experience.prodSettings = "{\"PacesetterClientID\":\"" + clientId + "\"}";
        experience.testSettings = "{\"PacesetterClientID\":\"" + clientId + "-test\"}";
        return experience;
    }

    /**
     * setup() takes the activity through create, start and resume, so its rows exist before the
     * tests read them.
     */
    private ExperiencePickerActivity start() {
        ArrayList<Experience> experiences = new ArrayList<>();
        Experience first = experience("Southern Highlands", "Championship course", "SH", "southernhighlands");
        first.experienceImage = server.url("/southern-highlands.png").toString();
        experiences.add(first);
        experiences.add(experience("Bowral", null, "BW", "bowral"));
        Intent intent = new Intent(app, ExperiencePickerActivity.class)
                .putParcelableArrayListExtra(ExperiencePickerActivity.EXPERIENCE_PICKER_LIST_KEY, experiences);
        return Robolectric.buildActivity(ExperiencePickerActivity.class, intent).setup().get();
    }

    private static View row(ExperiencePickerActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.experience_picker_recycler_view);
        // Throws a NullPointerException if no view holder exists for that position.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void launchSwitchesTheAppToTheChosenExperience() {
        // Stores SH as the organisation code, with hashed key names, before the switch to BW.
        new SecurePreferences(app, "secure-preferences", "SECURE_PREFERENCES_KEY_PLACEHOLDER", true).put("organization_code", "SH");
        // The groups are bar-delimited; after Bowral is launched only the SH entry becomes BW and
        // SHX stays, as asserted below.
        app.setCurrentGolferGroups(app, "|SH|SHX|");
        boolean[] hidden = {false};
        // Records whether a HideMenu broadcast arrives.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                hidden[0] = true;
            }
        }, new IntentFilter("HideMenu"));
        ExperiencePickerActivity activity = start();
        // The activity reports its screen name to analytics when it starts.
        assertEquals("Experience Picker", FirebaseAnalytics.getInstance(activity).getCurrentScreen());

        assertEquals("Southern Highlands", ((TextView) row(activity, 0).findViewById(R.id.experience_picker_name)).getText().toString());
        assertEquals("Championship course", ((TextView) row(activity, 0).findViewById(R.id.experience_picker_description)).getText().toString());
        // The first row is not the last, so its divider shows.
        assertEquals(View.VISIBLE, row(activity, 0).findViewById(R.id.experience_picker_divider_view).getVisibility());
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Text may shrink to fit but must stay at or under 22sp for the name and 14sp for the
        // description.
        assertTrue(((TextView) row(activity, 0).findViewById(R.id.experience_picker_name)).getTextSize() <= TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22, metrics)
                && ((TextView) row(activity, 0).findViewById(R.id.experience_picker_description)).getTextSize() <= TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, metrics));
        assertEquals("Bowral", ((TextView) row(activity, 1).findViewById(R.id.experience_picker_name)).getText().toString());
        // A null description hides its view, and as the last row it also hides its divider.
        assertEquals(View.GONE, row(activity, 1).findViewById(R.id.experience_picker_description).getVisibility());
        assertEquals(View.GONE, row(activity, 1).findViewById(R.id.experience_picker_divider_view).getVisibility());

        row(activity, 1).findViewById(R.id.experience_picker_launch_button).performClick();

        assertEquals("bowral", app.getStringJ("PacesetterClientID", R.string.client_id));
        assertEquals("BW", app.currentOrganizationCode);
        assertEquals("|BW|SHX|", app.getCurrentGolferGroups());
        // The local broadcast is delivered through the main looper, so the looper is idled before
        // the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(hidden[0]);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void debuggingLaunchesWithTheTestSettings() {
        // With debugging on, launch reads testSettings instead of prodSettings.
        app.debugEnabled = true;
        ExperiencePickerActivity activity = start();
        row(activity, 0).findViewById(R.id.experience_picker_launch_button).performClick();
        assertEquals("southernhighlands-test", app.getStringJ("PacesetterClientID", R.string.client_id));
    }

    @Test
    public void callDirectionsAndBack() {
        ExperiencePickerActivity activity = start();
        row(activity, 1).findViewById(R.id.experience_picker_call_button).performClick();
        // Without CALL_PHONE the call button opens the dialer; once the permission is granted it
        // places a call to organizationPhone.
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity).getNextStartedActivity().getAction());
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        row(activity, 1).findViewById(R.id.experience_picker_call_button).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0248611234", call.getDataString());

        row(activity, 1).findViewById(R.id.experience_picker_directions_button).performClick();
        Intent directions = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        // The address is percent-encoded into the directions URL, with spaces as %20 and the comma
        // as %2C.
        assertEquals("http://maps.google.com/maps?daddr=1%20Golf%20Ave%2C%20Bowral", directions.getDataString());

        ViewGroup toolbar = activity.findViewById(R.id.experience_picker_toolbar);
        // Child 0 is the toolbar's left (back) option, and clicking it finishes the activity.
        toolbar.getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }
}
