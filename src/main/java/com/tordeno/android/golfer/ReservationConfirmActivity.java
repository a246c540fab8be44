/*
 * Shows a confirmation window for one reservation slot, then posts the booking. onCreate copies
 * the slot details from the launching Intent into fields and fills the header views. When a
 * comma-separated option list was passed, it also fills a spinner whose first row is the picker
 * label. The spinner listener keeps pickerValue current. The Confirm handler built by
 * handleConfirm reads those fields, stops a required picker still on its label row, and otherwise
 * sends a JSON POST whose response decides which toast appears and whether this screen closes.
 */
package com.tordeno.android.golfer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.tordeno.android.location.ApplicationPS;
import com.tordeno.android.util.WebRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class ReservationConfirmActivity extends Activity {

    private String TAG = "ResConfActivity";

    private String resourceCode;
    private String pickerLabel;
    private String pickerOptions;
    private String pickerRequired;
    /**
     * Holds the text of the selected spinner row, and stays "N/A" while nothing has been selected,
     * for example when no options were passed.
     */
    private String pickerValue = "N/A";
    /**
     * Replaced by pickerLabel only when options exist; it prefixes pickerValue in the extra_text
     * field sent to the server.
     */
    private String pickerTitle = "N/A";
    private String extraText;
    private String displayDate;
    private String apiDate;
    private int colIndex;
    private int rowIndex;
    private String cellReference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservation_confirm);

        // Anchors the window to the top of the screen and clears FLAG_DIM_BEHIND, so whatever lies
        // behind this window is not darkened while it shows.
        final Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.TOP;
        params.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(params);

        Intent i = getIntent();

        resourceCode = i.getStringExtra("resource_code");
        displayDate = i.getStringExtra("display_date");
        apiDate = i.getStringExtra("api_date");
        // A missing index extra falls back to 0, which is then sent as a real row or column.
        colIndex = i.getIntExtra("col_index", 0);
        rowIndex = i.getIntExtra("row_index", 0);
        cellReference = i.getStringExtra("cell_reference");
        pickerLabel = i.getStringExtra("picker_label");
        pickerOptions = i.getStringExtra("picker_options");
        pickerRequired = i.getStringExtra("picker_required");

        TextView displayDateTV = findViewById(R.id.display_date);
        TextView cellIdentifierTV = findViewById(R.id.cell_identifier);

        displayDateTV.setText(displayDate);
        cellIdentifierTV.setText(cellReference);

        Spinner spinner = findViewById(R.id.custom_rez_picker);

        if (pickerOptions != null) {

            // Arrays.asList gives a fixed-size list, so it is copied into an ArrayList to allow
            // the insert below; "Cart, Walking" splits into "Cart" and " Walking", keeping the
            // leading space.
            List<CharSequence> options = new ArrayList<CharSequence>(Arrays.asList(pickerOptions.split(",")));

            // The label becomes row 0, e.g. [Transport, Cart, Walking], so a selection left on the
            // first row keeps pickerValue equal to pickerLabel, which the Confirm handler reads as
            // no choice for a required picker.
            options.add(0, pickerLabel);

            ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(this, R.layout.dropdown_item, options);

            spinner.setAdapter(adapter);
            // 40 dp is turned into pixels for this screen's density and applied through the
            // spinner's existing layout params.
            int dropdownHeight = convertDPtoPX(40);

            ViewGroup.LayoutParams spinnerParams = spinner.getLayoutParams();
            spinnerParams.height = dropdownHeight;
            spinner.setLayoutParams(spinnerParams);

            spinner.setVisibility(View.VISIBLE);

            pickerTitle = pickerLabel;

        } else {
            // INVISIBLE rather than GONE, so the hidden spinner still takes up its space in the
            // layout.
            spinner.setVisibility(View.INVISIBLE);
        }

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id ) {
                // Stores the row text, not the position, so the label row and an option with the
                // same text cannot be told apart.
                pickerValue = spinner.getSelectedItem().toString();
                Log.d(TAG, "Picker: " + pickerValue);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

        final Button cancel = findViewById(R.id.cancel_button);
        Button confirm = findViewById(R.id.confirm_button);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without calling setResult, so the caller gets the default canceled
                // result.
                finish();
            }
        });

        // The handler receives this activity so it can build the alert dialog and look up the
        // notes field at click time.
        confirm.setOnClickListener(handleConfirm(this));

    }
    /**
     * Multiplies dp by display density and truncates to int; at density 2.0 an input of 40 gives
     * 80, and at 1.5 it gives 60.
     */
    int convertDPtoPX (int inputHeightValue) {

        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, inputHeightValue,
                getResources().getDisplayMetrics());
    }

    // Receive Confirm Button Click
    private View.OnClickListener handleConfirm(Activity activity) {
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // check for required field and no value to trigger alert
                if ("required".equals(pickerRequired) && pickerValue.equals(pickerLabel)) {

                    // A required picker still on its label row stops here: OK only dismisses the
                    // dialog and nothing is sent, so the member can choose and press Confirm
                    // again.
                    new AlertDialog.Builder(activity)
                            .setTitle("Required")
                            .setMessage("Sorry, " + pickerLabel + " is a required field. Please enter a value and try again." )
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_info)
                            .show();

                } else {

                    // The response is handled in onPostExecute of this anonymous WebRequest;
                    // responseCode and isSuccessful come from WebRequest, and the checks run in
                    // order, so 404 and 429 are caught before the success test.
                    WebRequest request = new WebRequest(v.getContext(), getString(R.string.api_base_url)) {
                        @Override
                        public void onPostExecute(String s) {
                            if (responseCode == 404) {

                                Toast toastResponse404 = Toast.makeText(getBaseContext(), "Sorry, that spot is unavailable.", Toast.LENGTH_LONG);
                                toastResponse404.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 50);
                                toastResponse404.show();

                                // Result code 1 tells the launching screen this slot could not be
                                // taken; only the 404 branch sets a result.
                                setResult(1);
                                finish();

                            } else if (responseCode == 429) {

                                Toast toastResponse429 = Toast.makeText(getBaseContext(), "Maximum reservations reached. Contact the club for support.", Toast.LENGTH_LONG);
                                toastResponse429.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 50);
                                toastResponse429.show();

                                // Closes with no result set, unlike the 404 branch.
                                finish();

                            } else if (isSuccessful()) {

                                // A 2xx response other than the two above is shown as a booking.
                                Toast toast = Toast.makeText(getBaseContext(), "Congratulations, your spot is booked.", Toast.LENGTH_LONG);
                                toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 50);
                                toast.show();

                                Intent intent = new Intent(getApplicationContext(), GolferMainActivity.class);
                                // CLEAR_TOP brings an existing main screen forward and removes the
                                // screens above it in the task, this one included; this branch
                                // never calls finish itself.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);

                            } else {

                                // Any other status, or no response at all, booked nothing. The
                                // screen stays open so the member can try again or cancel.
                                Toast toastFailed = Toast.makeText(getBaseContext(), "Sorry, your spot could not be booked. Please try again.", Toast.LENGTH_LONG);
                                toastFailed.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 50);
                                toastFailed.show();

                            }
                        }
                    };

                    request.progressMessage = "Sending...";

                    String endpoint = "clients/%s/reservationresource/%s";
                    // Fills in client ID then resource code, e.g. client 42 and resource R7 give
                    // "clients/42/reservationresource/R7"; the client ID comes from ApplicationPS
                    // with R.string.client_id passed alongside the key.
                    String API = String.format(
                            endpoint,
                            ApplicationPS.getInstance().getStringJ("PacesetterClientID", R.string.client_id),
                            resourceCode);

                    EditText notesField = activity.findViewById(R.id.notes_text);

                    // If any put throws, the trace is printed and the body is still sent with only
                    // the fields added before the failure.
                    JSONObject params = new JSONObject();
                    try {
                        params.put("requested_date", apiDate);
                        params.put("row_index", rowIndex);
                        params.put("col_index", colIndex);
                        params.put("reservation_notes", notesField.getText());
                        params.put("cell_identifier", cellReference);
                        // Joins title and value, e.g. "Transport: Cart", or "N/A: N/A" when no
                        // picker was shown.
                        params.put("extra_text", pickerTitle + ": " + pickerValue);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The JSON body is the fourth argument; the reply comes back through
                    // onPostExecute above.
                    request.execute(API, "true", "POST", params.toString());

                }

            }

        };
    }
}
