/*
 * Tests the notifications list against the mock API. start queues the list response, builds the
 * activity and checks it fetched member 42's notifications before returning. Three canned items
 * cover an RSVP event, an open survey and a plain message, and rows are read back through the
 * RecyclerView's view holders. Swipes call onSwiped directly and confirm the AlertDialog it
 * raises; every confirmed delete sends one DELETE and then reloads the list, so each delete needs
 * two responses queued in that order.
 */
package com.tordeno.android.golfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.tordeno.android.golfer.notification.NotificationsActivity;
import com.tordeno.android.golfer.survey.SurveyDialogActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

@RunWith(RobolectricTestRunner.class)
public class NotificationsActivityTest extends TestSupport {

    /**
     * An event with rsvpRequired "1", a start time carrying a +1100 offset and a duration in hours
     * as a string; its extraId e7 is what the RSVP path uses.
     */
    private static final String EVENT = "{\"notificationId\":\"n1\",\"extraId\":\"e7\",\"header\":\"Club BBQ\",\"createdAtRelative\":\"2 days ago\","
            + "\"payload\":{\"rsvpRequired\":\"1\",\"eventName\":\"Club BBQ\",\"eventLocation\":\"Clubhouse\",\"eventDescription\":\"Bring a friend\","
            + "\"eventDate\":\"2026-12-20T18:00:00+1100\",\"eventDuration\":\"1.5\"}}";
    /**
     * An open survey (isCompleted "0"): golferSurveyId 77, not notificationId n2, is what both the
     * delete path and the survey screen use.
     */
    private static final String SURVEY = "{\"notificationId\":\"n2\",\"header\":\"Your round\",\"createdAtRelative\":\"1 day ago\","
            + "\"survey\":{\"golferSurveyId\":\"77\",\"isCompleted\":\"0\",\"surveyText\":\"How was your round?\"}}";
    /**
     * A plain message with no payload or survey; its row is expected to show no type icon.
     */
    private static final String MESSAGE = "{\"notificationId\":\"n3\",\"header\":\"Course closed Monday\",\"createdAtRelative\":\"today\"}";
    private static final String ALL = "[" + EVENT + "," + SURVEY + "," + MESSAGE + "]";


    /**
     * The response must be queued before the activity is built, since setup starts the load;
     * takeRequest then blocks up to five seconds for that request.
     */
    private NotificationsActivity start(String notifications) throws Exception {
        server.enqueue(new MockResponse().setBody(notifications));
        NotificationsActivity activity = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        assertEquals("/members/42/notifications", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        return activity;
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.notifications_recyclerview);
    }

    /**
     * Waits for the laid-out child count as well as the adapter count, so view holders exist for
     * findViewHolderForAdapterPosition; the adapter count alone can match before layout.
     */
    private static void waitForRows(Activity activity, int count) throws InterruptedException {
        waitFor(() -> list(activity).getAdapter().getItemCount() == count && list(activity).getChildCount() == count);
    }

    /**
     * Needs the row to be laid out, which is why callers wait with waitForRows first; a position
     * with no bound holder gives null and a NullPointerException.
     */
    private static ImageView icon(Activity activity, int position) {
        return list(activity).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.notification_type_icon);
    }

    /**
     * Clicks the positive button and drains the looper so the click's work, such as starting a
     * delete or reply request, is done.
     */
    private static void confirm(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theMembersNotificationsLoadWithTheirIcons() throws Exception {
        NotificationsActivity activity = start(ALL);
        waitForRows(activity, 3);

        // getCreatedFromResId tells which drawable resource the icon came from: event note for the
        // event, assignment for the survey; the message's icon is INVISIBLE, so it keeps its space
        // in the row.
        assertEquals(R.drawable.round_event_note_24, shadowOf(icon(activity, 0).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.round_assignment_24, shadowOf(icon(activity, 1).getDrawable()).getCreatedFromResId());
        assertEquals(View.INVISIBLE, icon(activity, 2).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.notifications_empty_textview).getVisibility());
    }

    @Test
    public void anEmptyListShowsTheEmptyText() throws Exception {
        NotificationsActivity activity = start("[]");
        // An empty array is expected to bring up the empty-state text.
        waitFor(() -> activity.findViewById(R.id.notifications_empty_textview).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aFailedLoadToasts() throws Exception {
        // DISCONNECT_AT_START drops the connection before any response, so the load fails as a
        // network error rather than with an HTTP status.
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        Robolectric.buildActivity(NotificationsActivity.class).setup();
        waitFor(() -> "Sorry, something went wrong.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aConfirmedSwipeDeletesBySurveyIdOrNotificationIdAndReloads() throws Exception {
        NotificationsActivity activity = start(ALL);
        waitForRows(activity, 3);

        // MockWebServer serves queued responses in order: the first answers the DELETE, the second
        // the reload that follows it.
        server.enqueue(new MockResponse());
        server.enqueue(new MockResponse().setBody("[" + EVENT + "," + MESSAGE + "]"));
        // Row 1 is the survey, so the DELETE path ends in its golferSurveyId 77.
        activity.onSwiped(list(activity).findViewHolderForAdapterPosition(1), ItemTouchHelper.LEFT);
        confirm(ShadowAlertDialog.getLatestAlertDialog());
        RecordedRequest delete = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("DELETE", delete.getMethod());
        assertEquals("/members/42/notifications/77", delete.getPath());
        waitForRows(activity, 2);

        server.enqueue(new MockResponse());
        server.enqueue(new MockResponse().setBody("[" + EVENT + "]"));
        activity.onSwiped(list(activity).findViewHolderForAdapterPosition(1), ItemTouchHelper.LEFT);
        confirm(ShadowAlertDialog.getLatestAlertDialog());
        // This first take drains the reload left over from the previous delete, so the next take
        // is the new DELETE for the message now at row 1.
        server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/members/42/notifications/n3", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        waitForRows(activity, 1);

        server.enqueue(new MockResponse());
        server.enqueue(new MockResponse().setBody("[]"));
        // Only the event is left; after its delete the reload returns an empty list.
        activity.onSwiped(list(activity).findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        confirm(ShadowAlertDialog.getLatestAlertDialog());
        waitForRows(activity, 0);
    }

    @Test
    public void aReloadWhileTheDeleteDialogIsOpenStillDeletesTheSwipedRow() throws Exception {
        NotificationsActivity activity = start(ALL);
        waitForRows(activity, 3);
        // Opens a delete dialog for the message at position 2 and leaves it unconfirmed for now.
        activity.onSwiped(list(activity).findViewHolderForAdapterPosition(2), ItemTouchHelper.LEFT);
        AlertDialog older = ShadowAlertDialog.getLatestAlertDialog();

        server.enqueue(new MockResponse());
        server.enqueue(new MockResponse().setBody("[" + SURVEY + "," + MESSAGE + "]"));
        // A second swipe, on the event, is confirmed first: n1 is deleted and the reload shifts
        // the list to survey and message.
        activity.onSwiped(list(activity).findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        confirm(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("/members/42/notifications/n1", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        waitForRows(activity, 2);
        // Drains that reload request so the next take sees the next DELETE.
        server.takeRequest(5, TimeUnit.SECONDS);

        server.enqueue(new MockResponse());
        server.enqueue(new MockResponse().setBody("[" + SURVEY + "]"));
        // Confirming the older dialog after the reload must still delete n3, the row it was opened
        // for, although the list now has no position 2.
        confirm(older);
        assertEquals("/members/42/notifications/n3", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        waitForRows(activity, 1);
    }

    @Test
    public void anOpenSurveyOpensTheSurveyScreenAndItsResultIsHandled() throws Exception {
        NotificationsActivity activity = start(ALL);
        waitForRows(activity, 3);

        // Tapping the open survey is expected to start SurveyDialogActivity for result, with the
        // id as an int extra and the question text.
        list(activity).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent survey = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SurveyDialogActivity.class.getName(), survey.getComponent().getClassName());
        assertEquals(77, survey.getIntExtra("survey_id", 0));
        assertEquals("How was your round?", survey.getStringExtra("survey_Q"));

        // RESULT_OK is expected to reload the list, so a response is queued first; RESULT_FAILED
        // is expected to toast the error.
        server.enqueue(new MockResponse().setBody(ALL));
        shadowOf(activity).receiveResult(survey, Activity.RESULT_OK, null);
        assertEquals("/members/42/notifications", server.takeRequest(5, TimeUnit.SECONDS).getPath());

        shadowOf(activity).receiveResult(survey, SurveyDialogActivity.RESULT_FAILED, null);
        assertEquals("Sorry, something went wrong.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anRsvpYesPostsTheReplyAndOpensTheCalendar() throws Exception {
        NotificationsActivity activity = start(ALL);
        waitForRows(activity, 3);

        server.enqueue(new MockResponse());
        // The reload answers with the full list with isAttending "1" added to the event, which
        // should switch its icon to the event-available drawable.
        server.enqueue(new MockResponse().setBody(ALL.replace("\"extraId\":\"e7\",", "\"extraId\":\"e7\",\"isAttending\":\"1\",")));
        list(activity).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The RSVP dialog's view is the attendee count field; the 4 typed here is sent as
        // attendees.
        AlertDialog rsvp = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(rsvp).getView()).setText("4");
        confirm(rsvp);

        RecordedRequest reply = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST", reply.getMethod());
        assertEquals("/members/42/events/e7/rsvp", reply.getPath());
        JSONObject body = new JSONObject(reply.getBody().readUtf8());
        // A yes reply sends string flags, "1" for both hasReplied and isAttending.
        assertEquals("1", body.getString("hasReplied"));
        assertEquals("1", body.getString("isAttending"));
        assertEquals("4", body.getString("attendees"));

        // The calendar insert starts only after the reply is answered, so the test waits for it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent calendar = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, calendar.getAction());
        assertEquals("Club BBQ", calendar.getStringExtra(CalendarContract.Events.TITLE));
        // The pattern reads the +1100 offset, so begin is an absolute instant and does not depend
        // on the test machine's time zone.
        long begin = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US).parse("2026-12-20T18:00:00+1100").getTime();
        assertEquals(begin, calendar.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        // The end is begin plus the duration in hours: 1.5 × 3,600,000 ms = 5,400,000 ms.
        assertEquals(begin + 5_400_000L, calendar.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0));
        waitFor(() -> R.drawable.round_event_available_24 == shadowOf(icon(activity, 0).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void anRsvpYesWithAnUnreadableDurationOpensTheCalendarWithNoEndTime() throws Exception {
        // "TBC" cannot be read as a number; the calendar intent is still expected, with a begin
        // time but no end-time extra.
        NotificationsActivity activity = start("[" + EVENT.replace("\"1.5\"", "\"TBC\"") + "]");
        waitForRows(activity, 1);

        server.enqueue(new MockResponse());
        server.enqueue(new MockResponse().setBody("[]"));
        list(activity).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Confirms without typing an attendee count.
        confirm(ShadowAlertDialog.getLatestAlertDialog());

        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent calendar = shadowOf(activity).getNextStartedActivity();
        assertTrue(calendar.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0) > 0);
        assertFalse(calendar.hasExtra(CalendarContract.EXTRA_EVENT_END_TIME));
        // The reload returns [], so the list ends empty and shows the empty text.
        waitFor(() -> activity.findViewById(R.id.notifications_empty_textview).getVisibility() == View.VISIBLE);
    }

    @Test
    public void systemBackClearsTheUnreadCountAndReloadsTheMenu() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the count of 5 is stored before the activity starts.
        app.getSharedPreferences("mypreferences", Context.MODE_PRIVATE).edit().putInt("unreadNotifications", 5).commit();
        // A one-element array lets the anonymous receiver set a flag the test can read afterwards.
        boolean[] reloaded = {false};
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                reloaded[0] = true;
            }
        }, new IntentFilter("ReloadMenu"));
        NotificationsActivity activity = start("[]");

        // System back is expected to zero unreadNotifications, send ReloadMenu and finish; the
        // idle below runs any broadcast queued on the main looper before the flag is checked.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, app.getSharedPreferences("mypreferences", Context.MODE_PRIVATE).getInt("unreadNotifications", -1));
        assertTrue(reloaded[0]);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theToolbarBackIconGoesBack() throws Exception {
        NotificationsActivity activity = start("[]");
        // No looper idle precedes the check, so the toolbar's left icon is expected to finish the
        // activity during the click itself.
        activity.findViewById(R.id.notifications_toolbar_left_icon).performClick();
        assertTrue(activity.isFinishing());
    }
}
