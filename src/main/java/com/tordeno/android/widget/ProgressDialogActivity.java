/*
 * A base activity that holds at most one progress dialog at a time.
 */
package com.tordeno.android.widget;

import android.app.ProgressDialog;

import androidx.appcompat.app.AppCompatActivity;

/**
 * An activity that can show one progress dialog while it waits for the API.
 */
public class ProgressDialogActivity extends AppCompatActivity {

    private ProgressDialog mProgressDialog;

    public void startProgress(String message) {
        // Dismisses any dialog already showing, so the new one replaces it instead of stacking on
        // top.
        endProgress();
        mProgressDialog = ProgressDialog.show(this, null, message);
    }

    public void endProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            // Clearing the field means a second endProgress call does nothing.
            mProgressDialog = null;
        }
    }
}
