/*
 * Binds notification entries to rows of the notifications list and forwards row taps to a listener
 * by position. The adapter draws from whatever list it was last given, in the constructor or
 * through refresh. The owner must therefore pass its list each time it replaces it, or positions
 * will not agree. Each row shows a type icon, a relative date and a header text.
 */
package com.tordeno.android.golfer.notification;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.notification.models.Notification;
import com.tordeno.android.location.ApplicationPS;
import com.tordeno.android.util.FontType;
import com.tordeno.android.widget.SwipeViewHolder;

import java.util.ArrayList;

public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.ViewHolder> {

    /**
     * Implemented by the screen that owns the list. It receives the adapter position, which may be
     * RecyclerView.NO_POSITION.
     */
    public interface NotificationsAdapterOnClickListener {
        void onNotificationClicked(int position);
    }

    private Context mContext;
    /**
     * Held by reference as given, not copied; refresh replaces it.
     */
    private ArrayList<Notification> mNotifications;
    private NotificationsAdapterOnClickListener mListener;

    public NotificationsAdapter(Context context, ArrayList<Notification> notifications, NotificationsAdapterOnClickListener listener) {
        mContext = context;
        mNotifications = notifications;
        mListener = listener;
    }

    @NonNull
    @Override
    public NotificationsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.notification_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationsAdapter.ViewHolder holder, int position) {
        Notification notification = mNotifications.get(position);

        // An event payload takes priority over a survey. An isAttending of null shows the plain
        // event icon, "1" the available icon and "0" the busy icon.
        if (notification.payload != null) {
            if (notification.isAttending == null) {
                holder.iconImageView.setImageResource(R.drawable.round_event_note_24);
            } else if (notification.isAttending.equals("1")) {
                holder.iconImageView.setImageResource(R.drawable.round_event_available_24);
            } else if (notification.isAttending.equals("0")) {
                holder.iconImageView.setImageResource(R.drawable.round_event_busy_24);
            }

            holder.iconImageView.setVisibility(View.VISIBLE);
        } else if (notification.survey != null) {
            // A survey shows the done icon only when isCompleted is exactly "1". A missing or
            // other value shows the open icon, matching the tap rule in the activity.
            if (notification.survey.isCompleted != null && notification.survey.isCompleted.equals("1")) {
                holder.iconImageView.setImageResource(R.drawable.round_assignment_turned_in_24);
            } else {
                holder.iconImageView.setImageResource(R.drawable.round_assignment_24);
            }

            holder.iconImageView.setVisibility(View.VISIBLE);
        } else {
            // With neither payload nor survey, the icon is hidden but keeps its space, so the text
            // sits where it does in rows with an icon.
            holder.iconImageView.setVisibility(View.INVISIBLE);
        }

        // A missing date or header clears the text, so a recycled row shows none of the previous
        // notification's.
        if (notification.createdAtRelative != null) {
            holder.dateTextView.setText(notification.createdAtRelative);
        } else {
            holder.dateTextView.setText("");
        }

        if (notification.header != null) {
            holder.messageTextView.setText(notification.header);
        } else {
            holder.messageTextView.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return mNotifications.size();
    }

    /**
     * notifyDataSetChanged redraws every row, since the new list can differ from the old one
     * anywhere.
     */
    public void refresh(ArrayList<Notification> notifications) {
        mNotifications = notifications;
        notifyDataSetChanged();
    }

    public class ViewHolder extends SwipeViewHolder implements View.OnClickListener {

        ImageView iconImageView;
        TextView dateTextView;
        TextView messageTextView;

        public ViewHolder(View itemView) {
            super(itemView);

            iconImageView = itemView.findViewById(R.id.notification_type_icon);
            // The tint, font and text color are set once per holder, so recycled rows keep them
            // without being set again in onBindViewHolder.
            iconImageView.setColorFilter(Color.BLACK);

            dateTextView = itemView.findViewById(R.id.notification_date);

            messageTextView = itemView.findViewById(R.id.notification_message);
            messageTextView.setTypeface(ApplicationPS.sharedInstance.getCustomFont(FontType.REGULAR));
            messageTextView.setTextColor(Color.BLACK);

            // The whole row is the tap target.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // If no listener was given, taps are ignored.
            if (mListener != null) {
                mListener.onNotificationClicked(getAdapterPosition());
            }
        }
    }
}
