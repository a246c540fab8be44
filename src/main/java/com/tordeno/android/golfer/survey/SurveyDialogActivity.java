/*
 * Shows the question passed in the intent. On submit, it wraps the answer in a JSON object and
 * posts it with a WebRequest. That request's onPostExecute sets the result and finishes. Cancel
 * finishes without setting a result, so the caller receives RESULT_CANCELED.
 */
package com.tordeno.android.golfer.survey;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.tordeno.android.golfer.R;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.WebRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks one survey question (extras survey_id and survey_Q) and posts the answer. Finishes with
 * RESULT_OK when posted, or 111 when the post failed.
 */
public class SurveyDialogActivity extends Activity {

    /**
     * Differs from RESULT_OK (-1) and RESULT_CANCELED (0), so the caller can tell a failed post
     * apart from a cancel.
     */
    public static final int RESULT_FAILED = 111;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey_dialog);

        // A missing survey_id gives 0, which still goes into the request path.
        int surveyId = getIntent().getIntExtra("survey_id", 0);
        TextView questionTextView = findViewById(R.id.survey_question);
        questionTextView.setText(getIntent().getStringExtra("survey_Q"));
        EditText answerField = findViewById(R.id.survey_answer);

        findViewById(R.id.survey_cancel_button).setOnClickListener(v -> finish());
        findViewById(R.id.survey_submit_button).setOnClickListener(v -> {
            WebRequest request = new WebRequest(this, getString(R.string.api_base_url)) {
                @Override
                public void onPostExecute(String s) {
                    // Both outcomes close the dialog; only the result code tells them apart.
                    setResult(isSuccessful() ? RESULT_OK : RESULT_FAILED);
                    finish();
                }
            };
            request.progressMessage = "Sending...";
            JSONObject params = new JSONObject();
            // JSONException is a checked exception, so the put needs a catch even though its key
            // is fixed and its value is a string.
            try {
                params.put("answer", answerField.getText().toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // %s turns the int id into text; survey 5 for member 42 posts to members/42/surveys/5.
            String endpoint = String.format("members/%s/surveys/%s", Common.getMemberID(this), surveyId);
            request.execute(endpoint, "true", "POST", params.toString());
        });
    }
}
