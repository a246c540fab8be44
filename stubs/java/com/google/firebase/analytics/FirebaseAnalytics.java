// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Firebase Analytics, not served here):
// keeps and logs the current screen name instead of sending it.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics sInstance;

    private String mCurrentScreen;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new FirebaseAnalytics();
        }
        return sInstance;
    }

    /**
     * Only stores and logs the name and ignores the activity and class override, while the library
     * records a screen view for the activity.
     */
    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        mCurrentScreen = screenName;
        Log.i("FirebaseAnalytics", "Screen: " + screenName);
    }

    public String getCurrentScreen() {
        return mCurrentScreen;
    }
}
