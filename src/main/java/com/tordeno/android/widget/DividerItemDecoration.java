/*
 * Draws a one-pixel grey line below every row except the adapter's last. getItemOffsets reserves
 * that pixel under each row and onDraw paints into it, and both use isLast so they agree on which
 * row is skipped.
 */
package com.tordeno.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A 1px grey line under each row but the last, starting leftInsetDp from the left edge.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final int mLeftInset;

    public DividerItemDecoration(Context context, int leftInsetDp) {
        mPaint.setColor(Color.LTGRAY);
        // Converts the inset from dp to pixels; for example, 16dp at density 2.75 gives 44px.
        mLeftInset = Math.round(leftInsetDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, isLast(view, parent, state) ? 0 : 1);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!isLast(child, parent, state)) {
                int top = child.getBottom();
                // The line runs from the parent's left padding plus the inset to the inner edge of
                // its right padding, filling the reserved pixel under the child.
                c.drawRect(parent.getPaddingLeft() + mLeftInset, top, parent.getWidth() - parent.getPaddingRight(), top + 1, mPaint);
            }
        }
    }

    private boolean isLast(View view, RecyclerView parent, RecyclerView.State state) {
        // Compares against the state's item count, so with a single item that item is last and
        // gets no line.
        return parent.getChildAdapterPosition(view) == state.getItemCount() - 1;
    }
}
