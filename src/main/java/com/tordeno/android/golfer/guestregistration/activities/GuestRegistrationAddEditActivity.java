/*
 * Hosts the add/edit fragment full-screen and serves as its save listener. saveGuest serializes
 * the guest with Gson and sends it through a WebRequest. That request's onPostExecute shows a
 * toast and closes the screen only on success. After a failure the form stays open with its input,
 * ready for another try.
 */
package com.tordeno.android.golfer.guestregistration.activities;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.guestregistration.fragments.GuestRegistrationAddEditFragment;
import com.tordeno.android.golfer.guestregistration.models.GuestRegistrationGuest;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.WebRequest;

/**
 * Hosts the guest add/edit screen. Its optional extras are the fragment's arguments (guest JSON,
 * mode, preview image path). Saving sends the guest to the club's API: new when its guestId is 0,
 * else an update.
 */
public class GuestRegistrationAddEditActivity extends AppCompatActivity implements GuestRegistrationAddEditFragment.GuestRegistrationAddEditListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds the fragment only on a fresh start; after recreation the fragment manager restores
        // it, and replacing here would create a second instance.
        if (savedInstanceState == null) {
            Fragment fragment = new GuestRegistrationAddEditFragment();
            // Extras may be null; the fragment then treats its arguments as an empty bundle.
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }

    @Override
    public void saveGuest(GuestRegistrationGuest guest) {
        WebRequest request = new WebRequest(this, getString(R.string.api_base_url)) {
            @Override
            public void onPostExecute(String s) {
                // onPostExecute comes after the request ends, and finish here returns the user to
                // the previous screen only when isSuccessful reports success.
                if (isSuccessful()) {
                    Toast.makeText(getBaseContext(), "Guest saved.", Toast.LENGTH_LONG).show();
                    finish();
                } else {
                    Toast.makeText(getBaseContext(), "Sorry, something went wrong.", Toast.LENGTH_LONG).show();
                }
            }
        };
        request.progressMessage = "Saving...";
        // %s takes the member id as text; an id of 42 gives members/42/guests.
        String endpoint = String.format("members/%s/guests", Common.getMemberID(this));
        // guestId 0 is POSTed to the collection; a saved guest, say id 7, is PUT to
        // members/42/guests/7.
        if (guest.guestId == 0) {
            request.execute(endpoint, "true", "POST", new Gson().toJson(guest));
        } else {
            request.execute(endpoint + "/" + guest.guestId, "true", "PUT", new Gson().toJson(guest));
        }
    }
}
