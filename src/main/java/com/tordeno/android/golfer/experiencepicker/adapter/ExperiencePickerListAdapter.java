/*
 * RecyclerView adapter that draws each Experience as a fixed-height row. A row shows a background
 * image, a name, an optional description, and call, directions and launch buttons. The ViewHolder
 * styles the row and wires the buttons to the ExperiencePickerListener once, when the holder is
 * created, and each button passes the row's adapter position. onBindViewHolder fills in only the
 * per-row content from the list the adapter holds. The listener resolves positions against that
 * same list.
 */
package com.tordeno.android.golfer.experiencepicker.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.experiencepicker.models.Experience;
import com.tordeno.android.location.ApplicationPS;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.FontType;
import com.tordeno.android.widget.CustomTextView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ExperiencePickerListAdapter extends RecyclerView.Adapter<ExperiencePickerListAdapter.ViewHolder> {

    /**
     * Callbacks receive only the row's adapter position; the implementer looks up the Experience
     * itself.
     */
    public interface ExperiencePickerListener {
        void onPhoneClicked(int clickedItemPosition);
        void onDirectionsClicked(int clickedItemPosition);
        void onLaunchClicked(int clickedItemPosition);
    }

    private LayoutInflater mLayoutInflater;

    private Context mContext;

    private ArrayList<Experience> mExperiences;
    private int mItemHeight;

    private ExperiencePickerListener mListener;

    public ExperiencePickerListAdapter(Context context, ArrayList<Experience> experiences, int itemHeight, ExperiencePickerListener listener) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mExperiences = experiences;
        this.mItemHeight = itemHeight;
        this.mListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout containerLayout;
        ImageView backgroundImageView;
        CustomTextView nameTextView;
        CustomTextView descriptionTextView;
        ImageButton callButton;
        ImageButton directionsButton;
        Button launchButton;
        View dividerView;

        /**
         * Styling, click wiring and the row height are set once here, not in onBindViewHolder, so
         * binding only changes content.
         */
        ViewHolder(View itemView) {
            super(itemView);
            this.containerLayout = itemView.findViewById(R.id.experience_picker_item_layout);
            this.backgroundImageView = itemView.findViewById(R.id.experience_picker_background_image);
            this.nameTextView = itemView.findViewById(R.id.experience_picker_name);
            this.nameTextView.setTextSizeMultiplierWithCustomFont(FontType.MEDIUM, 22.0F);
            this.nameTextView.enableAutoSize();
            this.descriptionTextView = itemView.findViewById(R.id.experience_picker_description);
            this.descriptionTextView.setTextSizeMultiplierWithCustomFont(FontType.REGULAR, 14.0F);
            this.descriptionTextView.enableAutoSize();
            this.callButton = itemView.findViewById(R.id.experience_picker_call_button);
            this.callButton.setColorFilter(Color.WHITE);
            // getAdapterPosition is read when the button is tapped, so the callback gets the row's
            // current position rather than the one it had when the holder was created.
            this.callButton.setOnClickListener(v -> {
                if (ExperiencePickerListAdapter.this.mListener != null) {
                    ExperiencePickerListAdapter.this.mListener.onPhoneClicked(this.getAdapterPosition());
                }
            });
            this.directionsButton = itemView.findViewById(R.id.experience_picker_directions_button);
            this.directionsButton.setColorFilter(Color.WHITE);
            this.directionsButton.setOnClickListener(v -> {
                if (ExperiencePickerListAdapter.this.mListener != null) {
                    ExperiencePickerListAdapter.this.mListener.onDirectionsClicked(this.getAdapterPosition());
                }
            });
            this.launchButton = itemView.findViewById(R.id.experience_picker_launch_button);
            GradientDrawable drawable = (GradientDrawable) this.launchButton.getBackground();
            // mutate gives this button its own drawable state, so the fill and the 5 pixel white
            // stroke set below do not change other views that share the same background resource.
            drawable.mutate();
            drawable.setColor(ExperiencePickerListAdapter.this.mContext.getColor(R.color.transparent_medium));
            drawable.setStroke(5, ExperiencePickerListAdapter.this.mContext.getColor(R.color.white));
            // Text colour and typeface come from the ApplicationPS shared instance, so the launch
            // button follows the app-wide menu styling rather than the layout file.
            this.launchButton.setTextColor(ApplicationPS.sharedInstance.getMenuSectionFontColor());
            this.launchButton.setTypeface(ApplicationPS.sharedInstance.getCustomFont(FontType.REGULAR));
            this.launchButton.setOnClickListener(v -> {
                if (ExperiencePickerListAdapter.this.mListener != null) {
                    ExperiencePickerListAdapter.this.mListener.onLaunchClicked(this.getAdapterPosition());
                }
            });
            this.dividerView = itemView.findViewById(R.id.experience_picker_divider_view);
            // Every row takes the height passed to the constructor, overriding the height in the
            // item layout.
            this.containerLayout.getLayoutParams().height = ExperiencePickerListAdapter.this.mItemHeight;
        }
    }

    // -------------------------------------------------------------------------------------------
    // Adapter Life Cycle Methods
    // -------------------------------------------------------------------------------------------

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = this.mLayoutInflater.inflate(R.layout.experience_picker_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Experience experience = this.mExperiences.get(position);

        if (experience.experienceImage != null) {
            // Picasso fetches the image in the background and places it into the row's background
            // view when it arrives; a null image skips the load.
            Picasso.get().load(experience.experienceImage).into(holder.backgroundImageView);
        }

        holder.nameTextView.setText(experience.experienceName);

        // The description is hidden with GONE, not just blanked, when Common.isStringValid rejects
        // it, so it takes no space in the row.
        if (Common.isStringValid(experience.experienceDescription)) {
            holder.descriptionTextView.setVisibility(View.VISIBLE);
            holder.descriptionTextView.setText(experience.experienceDescription);
        } else {
            holder.descriptionTextView.setVisibility(View.GONE);
        }

        // No divider below the last item
        if (position == this.mExperiences.size() - 1) {
            holder.dividerView.setVisibility(View.GONE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return this.mExperiences.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so RecyclerView only reuses a
        // holder for the same position.
        return position;
    }
}
