/*
 * Tests the reservation confirm screen's booking request and how it reacts to each response
 * status. start builds the activity from extras describing the chosen grid cell (resource code,
 * display and API dates, row and column, cell label) and, when asked, a required picker with
 * comma-separated options. Each test queues at most one response, clicks confirm, and then checks
 * the request body or the toast, started activity, result code and finishing state.
 */
package com.tordeno.android.golfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class ReservationConfirmActivityTest extends TestSupport {


    private ReservationConfirmActivity start(boolean withPicker) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReservationConfirmActivity.class)
                .putExtra("resource_code", "TEE1")
                .putExtra("display_date", "Tuesday, 15 December")
                .putExtra("api_date", "2026-12-15")
                .putExtra("col_index", 2)
                .putExtra("row_index", 3)
                .putExtra("cell_reference", "10:30 AM, Tee 1");
        // With "required", leaving the picker on its first entry, the label, is expected to block
        // the booking.
        if (withPicker) {
            intent.putExtra("picker_label", "Cart").putExtra("picker_options", "Yes,No").putExtra("picker_required", "required");
        }
        return Robolectric.buildActivity(ReservationConfirmActivity.class, intent).setup().get();
    }

    @Test
    public void bookingPostsTheCellAndOpensTheMainScreen() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(201).setBody("{}"));
        ReservationConfirmActivity activity = start(true);
        ((Spinner) activity.findViewById(R.id.custom_rez_picker)).setSelection(1);
        ((EditText) activity.findViewById(R.id.notes_text)).setText("Two players");
        // Selection 1 is Yes because position 0 holds the label; idling lets the spinner's
        // selection callback run before confirm is clicked.
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.confirm_button).performClick();

        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        // The path is built from resource_code, not from the member id.
        assertEquals("/clients/southernhighlands/reservationresource/TEE1", request.getPath());
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        assertEquals("2026-12-15", body.getString("requested_date"));
        assertEquals(3, body.getInt("row_index"));
        assertEquals(2, body.getInt("col_index"));
        assertEquals("Two players", body.getString("reservation_notes"));
        assertEquals("10:30 AM, Tee 1", body.getString("cell_identifier"));
        // extra_text joins the picker label and the chosen option as "label: option".
        assertEquals("Cart: Yes", body.getString("extra_text"));
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Congratulations, your spot is booked.", ShadowToast.getTextOfLatestToast());
        // A successful booking is expected to open GolferMainActivity.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GolferMainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aRequiredPickerLeftOnItsLabelAlertsAndSendsNothing() {
        ReservationConfirmActivity activity = start(true);
        activity.findViewById(R.id.confirm_button).performClick();

        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(alert);
        assertEquals("Required", shadowOf(alert).getTitle().toString());
        // Nothing reaches the server: its request count stays 0.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void aTakenSpotSetsResultOneAndFinishes() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404));
        ReservationConfirmActivity activity = start(false);
        activity.findViewById(R.id.confirm_button).performClick();

        waitFor(activity::isFinishing);
        // A 404 means the spot is taken: result code 1 is set before finishing, and without a
        // picker extra_text is sent as "N/A: N/A".
        assertEquals(1, shadowOf(activity).getResultCode());
        assertEquals("Sorry, that spot is unavailable.", ShadowToast.getTextOfLatestToast());
        // takeRequest needs no timeout here, since the request was answered before the activity
        // finished.
        assertEquals("N/A: N/A", new JSONObject(server.takeRequest().getBody().readUtf8()).getString("extra_text"));
    }

    @Test
    public void theBookingLimitFinishesWithoutAResult() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(429));
        ReservationConfirmActivity activity = start(false);
        activity.findViewById(R.id.confirm_button).performClick();

        waitFor(activity::isFinishing);
        // A 429 finishes without a result, so the default RESULT_CANCELED remains.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Maximum reservations reached."));
    }

    @Test
    public void aServerErrorBooksNothingAndStaysOpen() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        ReservationConfirmActivity activity = start(false);
        activity.findViewById(R.id.confirm_button).performClick();

        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Sorry, your spot could not be booked. Please try again.", ShadowToast.getTextOfLatestToast());
        // A 500 only toasts: no activity starts and the screen stays open.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
