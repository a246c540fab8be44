/*
 * Static adapters that data binding calls for the custom attributes in the guest layouts. The
 * guest row binding also calls guestAccessDate directly, with a fixed pattern.
 */
package com.tordeno.android.golfer.guestregistration.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.squareup.picasso.Picasso;
import com.tordeno.android.util.Common;
import com.tordeno.android.widget.ToolbarView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Binding adapters of the guest registration screens.
 */
public class GuestRegistrationBindingAdapter {

    @BindingAdapter("visible")
    public static void visible(View view, boolean visible) {
        // Uses GONE rather than INVISIBLE, so a hidden view takes no space in its layout.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Formats epoch seconds with pattern; 0 shows nothing.
     */
    @BindingAdapter({"guestAccessDate", "guestAccessDatePattern"})
    public static void guestAccessDate(TextView view, int seconds, String pattern) {
        // The 1000L makes the product a long, so large second counts cannot overflow int; for
        // example, 86400 becomes 86,400,000 ms, one day after the epoch, formatted in the default
        // locale and time zone.
        view.setText(seconds == 0 ? "" : new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(seconds * 1000L)));
    }

    @BindingAdapter("addEditToolbarTitle")
    public static void addEditToolbarTitle(ToolbarView view, int guestId) {
        // guestId 0 marks an unsaved guest, the same rule the activity uses to choose POST.
        view.setTitle(guestId == 0 ? "Add Guest" : "Edit Guest");
    }

    @BindingAdapter("previewBackgroundImage")
    public static void setPreviewBackgroundImage(ImageView view, String path) {
        // When Common.isStringValid rejects the path nothing is loaded, and the view keeps
        // whatever it already shows.
        if (Common.isStringValid(path)) {
            Picasso.get().load(path).into(view);
        }
    }
}
