/*
 * Shows the member's notifications in a swipeable list, fetching them through a Retrofit service
 * and letting the member delete, answer or open them. onCreate builds the service and the adapter
 * before the first loadNotifications call. Each load replaces mNotifications and the adapter's
 * list together, so a row position means the same entry in both. A left swipe asks to delete the
 * entry. A tap opens a survey screen for an open survey, or an RSVP dialog for an event that needs
 * a reply, and each successful server change ends in a reload. Leaving by the system back press
 * zeroes the stored unread count and tells the menu to reload.
 */
package com.tordeno.android.golfer.notification;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.notification.models.Notification;
import com.tordeno.android.golfer.notification.models.NotificationSocialEvent;
import com.tordeno.android.golfer.notification.models.NotificationSurvey;
import com.tordeno.android.golfer.survey.SurveyDialogActivity;
import com.tordeno.android.location.ApplicationPS;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.FontType;
import com.tordeno.android.widget.DividerItemDecoration;
import com.tordeno.android.widget.ProgressDialogActivity;
import com.tordeno.android.widget.SwipeItemTouchCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationsActivity extends ProgressDialogActivity implements SwipeItemTouchCallback.SwipeItemTouchCallbackListener, NotificationsAdapter.NotificationsAdapterOnClickListener {

    /**
     * Built once in onCreate and used by every request; each call takes the member ID from Common.
     */
    private NotificationService mService;

    private NotificationsAdapter mAdapter;
    /**
     * The list on screen. loadNotifications replaces it rather than editing it, and passes each
     * new list to the adapter, so swipe and tap positions index the same entries the adapter
     * draws.
     */
    private ArrayList<Notification> mNotifications;
    /**
     * Shown when a load returns no entries and hidden when it returns some; a network failure
     * leaves it as it was.
     */
    private TextView mEmptyTextView;

    /**
     * Tags the survey screen launch so onActivityResult can pick out its result.
     */
    private final int SURVEY_REQUEST_CODE = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_notification);

        // The service must exist before loadNotifications runs below.
        mService = Common.getRetrofit(this).create(NotificationService.class);

        mNotifications = new ArrayList<>();
        // The adapter starts on this empty list and is attached to the RecyclerView in setupUI, so
        // the list is empty until the first response arrives.
        mAdapter = new NotificationsAdapter(this, mNotifications, this);

        setupUI();

        loadNotifications();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reported on each resume, so returning from the survey or calendar screens records this
        // screen again.
        FirebaseAnalytics.getInstance(this).setCurrentScreen(this, "Notifications", null);
    }

    // UI

    private void setupUI() {
        Toolbar toolbar = findViewById(R.id.notifications_toolbar);
        // Toolbar, title and icon colors come from the shared ApplicationPS section settings, so
        // this screen follows the menu section theme.
        toolbar.setBackgroundColor(ApplicationPS.sharedInstance.getMenuSectionColor());
        setSupportActionBar(toolbar);

        TextView titleTextView = findViewById(R.id.notifications_toolbar_title);
        titleTextView.setText(getString(R.string.notification_title));
        titleTextView.setTextColor(ApplicationPS.sharedInstance.getMenuSectionFontColor());

        ImageView leftViewImageView = findViewById(R.id.notifications_toolbar_left_icon);
        leftViewImageView.setColorFilter(ApplicationPS.sharedInstance.getMenuSectionFontColor());

        RecyclerView recyclerView = findViewById(R.id.notifications_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 0));
        recyclerView.setAdapter(mAdapter);

        // The callback reports swipes to this activity's onSwiped.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new SwipeItemTouchCallback(0, ItemTouchHelper.LEFT, this, this));
        itemTouchHelper.attachToRecyclerView(recyclerView);

        mEmptyTextView = findViewById(R.id.notifications_empty_textview);
        mEmptyTextView.setTypeface(ApplicationPS.sharedInstance.getCustomFont(FontType.BOLD));
    }

    private void loadNotifications() {
        // Both onResponse and onFailure end the progress indicator, so it closes whichever way the
        // request finishes.
        startProgress("Loading...");

        mService.getNotifications(Common.getMemberID(this)).enqueue(new Callback<ArrayList<Notification>>() {
            @Override
            public void onResponse(Call<ArrayList<Notification>> call, Response<ArrayList<Notification>> response) {
                endProgress();

                // An error status or a null or empty body shows the empty text over an emptied
                // list, so no deleted row stays on screen.
                if (response.isSuccessful() && response.body() != null && response.body().size() > 0) {
                    mEmptyTextView.setVisibility(View.GONE);
                    // The response list becomes both the activity's list and the adapter's list,
                    // which keeps positions in step.
                    mNotifications = response.body();
                    mAdapter.refresh(mNotifications);
                } else {
                    mEmptyTextView.setVisibility(View.VISIBLE);
                    mNotifications = new ArrayList<>();
                    mAdapter.refresh(mNotifications);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<Notification>> call, Throwable t) {
                // On a network failure the current list and empty text stay as they were, and only
                // a toast is shown.
                endProgress();
                Toast.makeText(NotificationsActivity.this, "Sorry, something went wrong.", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // reset unreadNotifications value
        SharedPreferences sharedpreferences = getSharedPreferences("mypreferences", Context.MODE_PRIVATE);
        // apply updates the in-memory preferences at once and writes to disk later, so a receiver
        // of the broadcast below that reads the preference already sees 0.
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putInt("unreadNotifications", 0);
        editor.apply();

        // The local ReloadMenu broadcast is sent before the activity finishes, so a listening menu
        // can redraw the unread count.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("ReloadMenu"));

        super.onBackPressed();
    }

    /**
     * Toolbar back button. It calls the base back handling directly, so the unread count and the
     * ReloadMenu broadcast are left untouched.
     */
    public void onBackButtonClicked(View view) {
        super.onBackPressed();
    }

    // SwipeItemTouchCallbackListener

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The notification is taken at the moment of the swipe, so a reload while the dialog is
        // open can't move the position to another row or off the list.
        Notification notification = mNotifications.get(viewHolder.getAdapterPosition());
        // Cancel does nothing. OK sends the delete request in the background, and the list changes
        // only after the reload in the callback.
        Common.showAlertDialog(
                this,
                null,
                "Delete notification?",
                getString(R.string.ok), "Cancel",
                () -> {
                    // Survey notifications are deleted by their golferSurveyId and all others by
                    // notificationId, through the same service call.
                    if (notification.survey != null) {
                        mService.deleteNotification(Common.getMemberID(this), notification.survey.golferSurveyId).enqueue(deleteNotificationCallBack());
                    } else {
                        mService.deleteNotification(Common.getMemberID(this), notification.notificationId).enqueue(deleteNotificationCallBack());
                    }
                },
                null,
                null);
    }

    /**
     * Makes a new callback for each request. Any server response, even an error status, reloads
     * the list, while a network failure shows a toast and keeps the current list.
     */
    private Callback<ResponseBody> deleteNotificationCallBack() {
        return new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                loadNotifications();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(NotificationsActivity.this, "Sorry, something went wrong.", Toast.LENGTH_LONG).show();
            }
        };
    }

    // NotificationsAdapterOnClickListener

    @Override
    public void onNotificationClicked(int position) {
        // The position comes from getAdapterPosition, which can be RecyclerView.NO_POSITION (-1)
        // while the list is changing; taps out of range are ignored.
        if (position >= 0 && position < mNotifications.size()) {
            Notification notification = mNotifications.get(position);

            // An open survey takes priority over an RSVP; a survey counts as open when isCompleted
            // is missing or anything but "1". A completed survey falls through to the RSVP check,
            // and a notification that matches neither does nothing.
            if (notification.survey != null && (notification.survey.isCompleted == null || !notification.survey.isCompleted.equals("1"))) {
                Intent intent = new Intent(this, SurveyDialogActivity.class);
                NotificationSurvey survey = notification.survey;
                // The survey ID is sent as an int, so golferSurveyId must hold a decimal integer
                // string.
                intent.putExtra("survey_id", Integer.parseInt(survey.golferSurveyId));
                intent.putExtra("survey_Q", survey.surveyText);

                // The result arrives in onActivityResult under SURVEY_REQUEST_CODE.
                startActivityForResult(intent, SURVEY_REQUEST_CODE);
            } else if (notification.payload != null && notification.payload.rsvpRequired != null && notification.payload.rsvpRequired.equals("1")) {
                // The field accepts digits only but may be left empty. Its text is sent as is with
                // either answer, so "No" can also carry a count.
                final EditText input = new EditText(this);
                input.setGravity(Gravity.CENTER);
                input.setHint("e.g. 4");
                input.setInputType(InputType.TYPE_CLASS_NUMBER);

                // The dialog is not cancelable, so it closes only through Yes or No, and each of
                // them sends a reply.
                new AlertDialog.Builder(this)
                        .setTitle("RSVP")
                        .setMessage("Will you be able to join us?\n\nIf so, please enter total number of guests in your party (including you).")
                        .setPositiveButton(android.R.string.yes, (dialog, which) -> sendInviteResponse(notification, "1", input.getText().toString()))
                        .setNegativeButton("No", (dialog, which) -> sendInviteResponse(notification, "0", input.getText().toString()))
                        .setView(input)
                        .setIcon(android.R.drawable.ic_dialog_info)
                        .setCancelable(false)
                        .show();
            }
        }
    }

    /**
     * Posts the reply for the event identified by extraId, with hasReplied set to "1". isAttending
     * is "1" or "0" from the RSVP dialog, and attendees is the raw text of the guest field,
     * possibly empty.
     */
    private void sendInviteResponse(Notification notification, String isAttending, String attendees) {
        NotificationSocialEvent param = new NotificationSocialEvent();
        param.hasReplied = "1";
        param.isAttending = isAttending;
        param.attendees = attendees;

        mService.sendInviteResponse(Common.getMemberID(this), notification.extraId, param).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A non-success status shows a toast and does not reload, so the row keeps its
                // earlier state.
                if (response.isSuccessful()) {
                    if (isAttending.equals("1")) {
                        // For a yes, the calendar app's insert screen opens, prefilled from the
                        // event payload, before the list reloads.
                        Intent intent = new Intent(Intent.ACTION_INSERT);
                        intent.setType("vnd.android.cursor.item/event");
                        intent.putExtra(CalendarContract.Events.TITLE, notification.payload.eventName);
                        intent.putExtra(CalendarContract.Events.EVENT_LOCATION, notification.payload.eventLocation);
                        intent.putExtra(CalendarContract.Events.DESCRIPTION, notification.payload.eventDescription);

                        // The US locale keeps the parsing rules for this date-time pattern with
                        // its numeric zone independent of the device language.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US);
                        try {
                            // If the date can't be parsed, begin and end times stay unset; if the
                            // duration can't, the end time does. The calendar still opens with
                            // title, location and description.
                            long start = format.parse(notification.payload.eventDate).getTime();

                            intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, start);
                            // eventDuration is in hours and may be fractional. For example, "1.5"
                            // gives 3,600,000 × 1.5 = 5,400,000 ms. Float.parseFloat throws on a
                            // null or non-numeric value, which is caught below.
                            Float eventDuration = 60 * 60 * 1000 * Float.parseFloat(notification.payload.eventDuration);
                            intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, start + eventDuration.longValue());
                        } catch (ParseException | NumberFormatException | NullPointerException e) {
                            e.printStackTrace();
                        }

                        startActivity(intent);
                    }

                    // Reloads after any successful reply, yes or no, so the row can show the new
                    // attending state.
                    loadNotifications();
                } else {
                    Toast.makeText(NotificationsActivity.this, "Sorry, something went wrong.", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(NotificationsActivity.this, "Sorry, something went wrong.", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // RESULT_OK reloads the list and RESULT_FAILED shows the error toast. Any other result,
        // including cancel, changes nothing.
        if (requestCode == SURVEY_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                loadNotifications();
            } else if (resultCode == SurveyDialogActivity.RESULT_FAILED) {
                Toast.makeText(NotificationsActivity.this, "Sorry, something went wrong.", Toast.LENGTH_LONG).show();
            }
        }
    }
}
