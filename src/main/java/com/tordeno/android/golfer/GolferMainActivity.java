package com.tordeno.android.golfer;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's launcher screen, which a booking returns to.
 */
public class GolferMainActivity extends AppCompatActivity {
}
