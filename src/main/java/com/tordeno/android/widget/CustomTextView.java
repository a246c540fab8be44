/*
 * A text view whose typeface and size can be set from the brand font, and which can shrink its
 * text to fit. enableAutoSize reads the size already set, so it is called after
 * setTextSizeMultiplierWithCustomFont.
 */
package com.tordeno.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

import com.tordeno.android.location.ApplicationPS;
import com.tordeno.android.util.FontType;

/**
 * A TextView in the brand's font.
 */
public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextSizeMultiplierWithCustomFont(FontType fontType, float textSizeSp) {
        setTypeface(ApplicationPS.sharedInstance.getCustomFont(fontType));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
    }

    /**
     * Shrinks the text uniformly to fit the view, never larger than the size already set.
     */
    public void enableAutoSize() {
        int maxSize = (int) getTextSize();
        // The minimum is 12sp in pixels but never above the current size; for example, at 2 px per
        // sp a 20px text gets a minimum of 20, so it never shrinks.
        int minSize = Math.min((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()), maxSize);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, minSize, maxSize, 1, TypedValue.COMPLEX_UNIT_PX);
    }
}
