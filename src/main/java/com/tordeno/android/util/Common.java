/*
 * Shared helpers: a non-empty string check, a Retrofit built on the API base URL resource, the
 * stored member id, and an alert dialog whose button and cancel actions may each be null.
 */
package com.tordeno.android.util;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tordeno.android.golfer.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Small helpers shared by the screens.
 */
public class Common {

    /**
     * True only for a non-null string of at least one character, so a string of spaces still
     * counts as valid.
     */
    public static boolean isStringValid(String value) {
        return value != null && !value.isEmpty();
    }

    /**
     * Retrofit on the club's API, with Gson, delivering callbacks on the main thread.
     */
    public static Retrofit getRetrofit(Context context) {
        // Retrofit posts its callbacks through this handler, so they run on the main thread and
        // may touch views.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(context.getString(R.string.api_base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build();
    }

    /**
     * The signed-in member's id, kept in the app's preferences.
     */
    public static String getMemberID(Context context) {
        // Returns an empty string, not null, when no member id has been stored yet.
        return context.getSharedPreferences("mypreferences", Context.MODE_PRIVATE).getString("member_id", "");
    }

    /**
     * Shows a dialog with up to two buttons. A null action just closes the dialog; onCancel runs
     * when the dialog is cancelled without a button.
     */
    public static void showAlertDialog(Context context, String title, String message, String positiveText, String negativeText,
                                       Runnable onPositive, Runnable onNegative, Runnable onCancel) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, (dialog, which) -> run(onPositive))
                .setNegativeButton(negativeText, (dialog, which) -> run(onNegative))
                .setOnCancelListener(dialog -> run(onCancel))
                .show();
    }

    /**
     * Lets callers pass null for any action, so a button or cancel with nothing to do just closes
     * the dialog.
     */
    private static void run(Runnable action) {
        if (action != null) {
            action.run();
        }
    }
}
