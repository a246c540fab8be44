/*
 * An item-touch callback that refuses moves, records the row being swiped and passes it to the
 * listener. Once the finger is off, onChildDraw draws that recorded row with no horizontal offset,
 * so it sits back in place, and onSelectedChanged forgets it as soon as another row is picked up.
 */
package com.tordeno.android.widget;

import android.content.Context;
import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Swipes rows (no moves) and hands each swipe to the listener. The swiped row is drawn back in
 * place once handed on, so it stays when the listener's delete is cancelled, and goes with the
 * list's reload when it is confirmed.
 */
public class SwipeItemTouchCallback extends ItemTouchHelper.SimpleCallback {

    public interface SwipeItemTouchCallbackListener {
        void onSwiped(RecyclerView.ViewHolder viewHolder, int direction);
    }

    private final SwipeItemTouchCallbackListener mListener;
    private RecyclerView.ViewHolder mSwipedViewHolder;

    public SwipeItemTouchCallback(int dragDirs, int swipeDirs, Context context, SwipeItemTouchCallbackListener listener) {
        super(dragDirs, swipeDirs);
        mListener = listener;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning false means a drag never reorders rows, even when drag directions are given.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        mSwipedViewHolder = viewHolder;
        mListener.onSwiped(viewHolder, direction);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (viewHolder != null) {
            // Only a newly selected row clears the record; the null selection at the end of a
            // gesture keeps the swiped row pinned in place.
            mSwipedViewHolder = null;
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY,
                            int actionState, boolean isCurrentlyActive) {
        // Once the recorded row is released, dX is forced to 0, so it is drawn unshifted instead
        // of swiped off.
        boolean restored = viewHolder == mSwipedViewHolder && !isCurrentlyActive;
        super.onChildDraw(c, recyclerView, viewHolder, restored ? 0 : dX, dY, actionState, isCurrentlyActive);
    }
}
