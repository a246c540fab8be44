/*
 * Static helpers that read the brand font and menu section colours from
 * ApplicationPS.sharedInstance on every call, so that instance must be set before a binding
 * expression evaluates them.
 */
package com.tordeno.android.util;

import android.graphics.Typeface;

import com.tordeno.android.location.ApplicationPS;

/**
 * Static access to the brand's font and colours for data binding expressions. ApplicationPS holds
 * the branding.
 */
public class BrandAttribute {

    public static Typeface brandTypeface(FontType fontType) {
        return ApplicationPS.sharedInstance.getCustomFont(fontType);
    }

    public static int brandSectionColor() {
        return ApplicationPS.sharedInstance.getMenuSectionColor();
    }

    public static int brandFontColor() {
        return ApplicationPS.sharedInstance.getMenuSectionFontColor();
    }
}
