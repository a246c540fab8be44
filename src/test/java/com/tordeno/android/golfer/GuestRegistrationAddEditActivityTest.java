/*
 * Tests the guest add/edit screen under Robolectric against the mock API from TestSupport. Each
 * test builds the activity with at most one intent extra, edits its views, and clicks through
 * helpers that drain the main looper. It then checks the screen and the request the mock server
 * recorded. Expected dates are rebuilt from local-midnight epoch seconds (dayStart) and formatted
 * with shown, so they follow the machine's clock, time zone and default locale rather than fixed
 * strings.
 */
package com.tordeno.android.golfer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import com.tordeno.android.golfer.guestregistration.activities.GuestRegistrationAddEditActivity;
import com.tordeno.android.golfer.guestregistration.fragments.GuestRegistrationAddEditFragment;
import com.tordeno.android.widget.ToolbarView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class GuestRegistrationAddEditActivityTest extends TestSupport {


    /**
     * Runs the activity through setup (create, start, resume) so its views are laid out before the
     * test touches them; a null extra gives a bare intent, which the first test expects to open as
     * Add Guest.
     */
    private static Activity start(String extra, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuestRegistrationAddEditActivity.class);
        if (extra != null) {
            intent.putExtra(extra, value);
        }
        return Robolectric.buildActivity(GuestRegistrationAddEditActivity.class, intent).setup().get();
    }

    /**
     * Drains the main looper after the click, so work the click posts (visibility changes, a
     * dialog, a request being started) is done before the next assertion.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    /** Midnight of today plus days, in epoch seconds. */
    private static int dayStart(int days) {
        Calendar day = Calendar.getInstance();
        // Calendar.add on DAY_OF_MONTH rolls over month and year ends, so any offset lands on the
        // right calendar day before the time fields are zeroed.
        day.add(Calendar.DAY_OF_MONTH, days);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        // With every field below a day zeroed, the division gives whole seconds; for example
        // dayStart(1) - 1 is 23:59:59 today, the endsAt expected for a guest added for today only.
        return (int) (day.getTimeInMillis() / 1000);
    }

    private static String shown(int seconds) {
        // Widens to long before multiplying, since current epoch seconds times 1000 would overflow
        // an int; the pattern gives abbreviated month, day and year in the default locale.
        return new SimpleDateFormat("MMM d, yyyy", Locale.getDefault()).format(seconds * 1000L);
    }

    @Test
    public void aNewGuestForTodayIsSentToTheApiAndTheScreenCloses() throws Exception {
        // The single queued response answers the save: status 201 with a body carrying a new
        // guestId.
        server.enqueue(new MockResponse().setResponseCode(201).setBody("{\"guestId\":5}"));
        Activity activity = start(null, null);
        assertEquals("Add Guest", ((ToolbarView) activity.findViewById(R.id.gr_ae_toolbar_view)).getTitle().toString());
        ((TextView) activity.findViewById(R.id.gr_ae_first_name_edittext)).setText("Ada");
        ((TextView) activity.findViewById(R.id.gr_ae_last_name_edittext)).setText("Lovelace");
        // The today button fills the start field, and the preview row (gr_guest_item_name) is
        // expected to show the two typed names joined by a space.
        click(activity, R.id.gr_ae_today_button);
        assertEquals(shown(dayStart(0)), text(activity, R.id.gr_ae_start_edittext));
        assertEquals("Ada Lovelace", text(activity, R.id.gr_guest_item_name));

        click(activity, R.id.gr_ae_save_button);

        // Waits up to five seconds because the save is sent from a background request; member 42
        // in the path comes from the member_id TestSupport stores.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST /members/42/guests", request.getMethod() + " " + request.getPath());
        JSONObject guest = new JSONObject(request.getBody().readUtf8());
        assertEquals("Ada", guest.getString("firstName"));
        assertEquals("Lovelace", guest.getString("lastName"));
        // A one-day guest runs from today's midnight to one second before tomorrow's midnight, and
        // a new guest is sent with guestId 0.
        assertEquals(dayStart(0), guest.getInt("startsAt"));
        assertEquals(dayStart(1) - 1, guest.getInt("endsAt"));
        assertEquals(0, guest.getInt("guestId"));
        // The screen finishes only once the response is handled on the main thread, so waitFor
        // keeps draining the looper until then.
        waitFor(activity::isFinishing);
        assertEquals("Guest saved.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void companyAndPermanentSwitchTheirFields() {
        Activity activity = start(null, null);
        // Choosing company is expected to show the company-name field and hide gr_ae_container;
        // turning on permanent hides the row that holds the today button, reached through that
        // button's parent.
        click(activity, R.id.gr_ae_company_radio_button);
        assertEquals(View.VISIBLE, visibility(activity, R.id.gr_ae_company_name_edittext));
        assertEquals(View.GONE, visibility(activity, R.id.gr_ae_container));

        click(activity, R.id.gr_ae_permanent_switch);
        assertEquals(View.GONE, ((View) activity.findViewById(R.id.gr_ae_today_button).getParent()).getVisibility());
    }

    @Test
    public void reinviteHidesTheGuestInfo() {
        // REINVITE passed as ARG_MODE is expected to hide the whole guest info block.
        Activity activity = start(GuestRegistrationAddEditFragment.ARG_MODE, "REINVITE");
        assertEquals(View.GONE, visibility(activity, R.id.gr_ae_guest_info_container));
    }

    @Test
    public void aSavedGuestIsEditedAndUpdated() throws Exception {
        // A 500 is queued so the update fails, letting the test check that the error path toasts
        // and leaves the screen open.
        server.enqueue(new MockResponse().setResponseCode(500));
        // The guest JSON starts two days ahead and has guestId 9, which the PUT path is expected
        // to use; in edit mode the contact import button and the guest-type radio group are
        // hidden.
        Activity activity = start(GuestRegistrationAddEditFragment.ARG_GUEST,
                "{\"guestId\":9,\"firstName\":\"Ada\",\"lastName\":\"Lovelace\",\"startsAt\":" + dayStart(2) + "}");
        assertEquals("Edit Guest", ((ToolbarView) activity.findViewById(R.id.gr_ae_toolbar_view)).getTitle().toString());
        assertEquals(View.GONE, visibility(activity, R.id.gr_ae_import_contact_button));
        assertEquals(View.GONE, visibility(activity, R.id.gr_ae_radio_group));
        assertEquals("Ada", text(activity, R.id.gr_ae_first_name_edittext));
        assertEquals(shown(dayStart(2)), text(activity, R.id.gr_ae_start_edittext));

        // Tomorrow replaces the start date; clicking the start field then opens a
        // DatePickerDialog, and its positive button is expected to set both the field and the
        // preview row.
        click(activity, R.id.gr_ae_tomm_button);
        assertEquals(shown(dayStart(1)), text(activity, R.id.gr_ae_start_edittext));
        click(activity, R.id.gr_ae_start_edittext);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2026, Calendar.DECEMBER, 28);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button's work is posted, so the looper is drained before the two fields are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Dec 28, 2026 | Dec 28, 2026", text(activity, R.id.gr_ae_start_edittext) + " | " + text(activity, R.id.gr_guest_item_start));
        click(activity, R.id.gr_ae_save_button);

        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("PUT /members/42/guests/9", request.getMethod() + " " + request.getPath());
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Sorry, something went wrong.", ShadowToast.getTextOfLatestToast());
        assertEquals(false, activity.isFinishing());
    }

    @Test
    public void importFillsTheNamesFromAPickedContact() {
        Activity activity = start(null, null);
        // Import starts a pick activity for result; the test answers it itself further down.
        click(activity, R.id.gr_ae_import_contact_button);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        Uri contact = Uri.parse("content://com.android.contacts/contacts/1");
        // A RoboCursor registered for the picked contact's URI returns one row holding only the
        // display name, which is what the activity reads when it queries that URI.
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(List.of(ContactsContract.Contacts.DISPLAY_NAME_PRIMARY));
        cursor.setResults(new Object[][]{{"Grace Brewster Hopper"}});
        shadowOf(activity.getContentResolver()).setCursor(contact, cursor);
        // Delivers RESULT_OK with the contact URI as data, the shape of answer a contacts picker
        // gives.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(contact));
        shadowOf(Looper.getMainLooper()).idle();

        // The display name is split at its first space: the first word becomes the first name and
        // the rest, here two words, the last name.
        assertEquals("Grace", text(activity, R.id.gr_ae_first_name_edittext));
        assertEquals("Brewster Hopper", text(activity, R.id.gr_ae_last_name_edittext));
    }
}
