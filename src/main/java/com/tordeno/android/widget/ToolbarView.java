/*
 * A horizontal bar built in code with three text children in this order: a left option at index 0,
 * a weighted title, and a right option. Clicks on the options go to the listener passed to
 * setToolbarViewListener, and clicks before one is set do nothing. Colours are read from
 * ApplicationPS.sharedInstance when the view is built.
 */
package com.tordeno.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordeno.android.location.ApplicationPS;

/**
 * The brand's toolbar: a left option (back), a title and a right option, in the menu section
 * colours.
 */
public class ToolbarView extends LinearLayout {

    public interface ToolbarViewListener {
        void leftOptionClicked();
        void rightOptionClicked();
    }

    private final TextView mTitleTextView;
    private ToolbarViewListener mListener;

    public ToolbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(ApplicationPS.sharedInstance.getMenuSectionColor());
        TextView leftOption = addOption("Back", 0);
        leftOption.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.leftOptionClicked();
            }
        });
        // Weight 1 with zero width gives the title all the space the two options leave free.
        mTitleTextView = addOption(null, 1);
        mTitleTextView.setGravity(Gravity.CENTER);
        TextView rightOption = addOption(null, 0);
        rightOption.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.rightOptionClicked();
            }
        });
    }

    private TextView addOption(String text, float weight) {
        TextView option = new TextView(getContext());
        option.setText(text);
        option.setTextColor(ApplicationPS.sharedInstance.getMenuSectionFontColor());
        // The padding is in raw pixels, not dp.
        option.setPadding(24, 0, 24, 0);
        // Weighted children get width 0 so LinearLayout shares out the free space by weight, while
        // unweighted children wrap their text.
        addView(option, new LayoutParams(weight > 0 ? 0 : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, weight));
        option.setGravity(Gravity.CENTER_VERTICAL);
        return option;
    }

    public void setToolbarViewListener(ToolbarViewListener listener) {
        mListener = listener;
    }

    public void setTitle(String title) {
        mTitleTextView.setText(title);
    }

    public CharSequence getTitle() {
        return mTitleTextView.getText();
    }
}
