/*
 * A plain view holder type for rows in lists that use SwipeItemTouchCallback.
 */
package com.tordeno.android.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row that SwipeItemTouchCallback can swipe.
 */
public class SwipeViewHolder extends RecyclerView.ViewHolder {

    public SwipeViewHolder(View itemView) {
        super(itemView);
    }
}
