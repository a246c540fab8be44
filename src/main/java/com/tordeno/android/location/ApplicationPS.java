/*
 * Keeps process-wide state on the Application object. onCreate publishes the instance through
 * sharedInstance and loads the golfer groups from preferences, and the setter writes them back.
 * getStringJ lets the chosen experience's JSON config override string resources, key by key.
 */
package com.tordeno.android.location;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;

import com.tordeno.android.golfer.R;
import com.tordeno.android.util.FontType;

import org.json.JSONObject;

/**
 * The application: holds the chosen experience's settings, the current organization and the
 * member's golfer groups, and the brand's font and colours.
 */
public class ApplicationPS extends Application {

    /**
     * Stays null until onCreate runs, so getInstance returns null if it is called before the
     * application is created.
     */
    public static ApplicationPS sharedInstance;

    public boolean debugEnabled = false;
    public JSONObject experienceConfig;
    public String currentOrganizationCode;

    private String currentGolferGroups;

    public static ApplicationPS getInstance() {
        return sharedInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sharedInstance = this;
        // A missing preference reads as an empty string, the same value the getter returns for
        // null.
        currentGolferGroups = getSharedPreferences("mypreferences", Context.MODE_PRIVATE).getString("golfer_groups", "");
    }

    /**
     * The chosen experience's value for key, else the string resource.
     */
    public String getStringJ(String key, int resId) {
        // A key present in the config wins even if its value is an empty string; the resource is
        // used only when the config is null or lacks the key.
        if (experienceConfig != null && experienceConfig.has(key)) {
            return experienceConfig.optString(key);
        }
        return getString(resId);
    }

    public int getMenuSectionColor() {
        return getColor(R.color.menu_section_color);
    }

    public int getMenuSectionFontColor() {
        return getColor(R.color.menu_section_font_color);
    }

    public Typeface getCustomFont(FontType fontType) {
        // Any font type other than MEDIUM and BOLD gets the plain sans-serif face.
        switch (fontType) {
            case MEDIUM:
                return Typeface.create("sans-serif-medium", Typeface.NORMAL);
            case BOLD:
                return Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
            default:
                return Typeface.SANS_SERIF;
        }
    }

    public String getCurrentGolferGroups() {
        return currentGolferGroups != null ? currentGolferGroups : "";
    }

    public void setCurrentGolferGroups(Context context, String golferGroups) {
        // The field is updated before apply writes to disk in the background, so
        // getCurrentGolferGroups returns the new value at once.
        currentGolferGroups = golferGroups;
        context.getSharedPreferences("mypreferences", Context.MODE_PRIVATE).edit().putString("golfer_groups", golferGroups).apply();
    }
}
