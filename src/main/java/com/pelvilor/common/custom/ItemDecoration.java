/*
 * getItemOffsets reserves space after each item except those at the far end, splitting grid gaps
 * across spans, and onDraw paints the reserved right and bottom strips by calling getItemOffsets
 * again for each visible child. Sizes are converted from dp to px once, in the constructor.
 */
package com.pelvilor.common.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing between the items of a list or grid: dividerWidth (dp) between columns, dividerHeight
 * (dp) between rows, painted in the given colour unless only the offsets are wanted. The outer
 * edges get no spacing.
 */
public class ItemDecoration extends RecyclerView.ItemDecoration {

    private final int mDividerWidth;
    private final int mDividerHeight;
    private final Paint mPaint;
    private boolean mOnlySetItemOffsetsButNoDraw;

    public ItemDecoration(Context context, int color, float dividerWidth, float dividerHeight) {
        float density = context.getResources().getDisplayMetrics().density;
        // Rounded to the nearest pixel: 1 dp at density 2.75 is 2.75 + 0.5 = 3.25, truncated to 3
        // px.
        mDividerWidth = (int) (dividerWidth * density + 0.5f);
        mDividerHeight = (int) (dividerHeight * density + 0.5f);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(color);
    }

    public void setOnlySetItemOffsetsButNoDraw(boolean onlySetItemOffsetsButNoDraw) {
        mOnlySetItemOffsetsButNoDraw = onlySetItemOffsetsButNoDraw;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int itemCount = state.getItemCount();
        // No offset for a view no longer bound to a position, or when there are no items.
        if (position == RecyclerView.NO_POSITION || itemCount == 0) {
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            int spanCount = grid.getSpanCount();
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            int spanIndex = lookup.getSpanIndex(position, spanCount);
            int spanSize = lookup.getSpanSize(position);
            // Comparing span groups gives every item in the final row no trailing gap, not only
            // the last item.
            boolean lastRow = lookup.getSpanGroupIndex(position, spanCount) == lookup.getSpanGroupIndex(itemCount - 1, spanCount);
            // The column gap is shared out so that every column keeps the same width.
            int gap = grid.getOrientation() == RecyclerView.VERTICAL ? mDividerWidth : mDividerHeight;
            // For gap 12 and 3 spans, span 0 gets start 0 and end 8, span 1 gets 4 and 4, and span
            // 2 gets 8 and 0, so each column gives up 8 px.
            int start = spanIndex * gap / spanCount;
            int end = gap - (spanIndex + spanSize) * gap / spanCount;
            if (grid.getOrientation() == RecyclerView.VERTICAL) {
                // In a vertical grid spans run across, so start and end become left and right and
                // the row gap goes below.
                outRect.set(start, 0, end, lastRow ? 0 : mDividerHeight);
            } else {
                // In a horizontal grid the axes swap: start and end become top and bottom, and
                // mDividerWidth goes to the right of each span group except the last.
                outRect.set(0, start, lastRow ? 0 : mDividerWidth, end);
            }
        } else if (manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL) {
            outRect.set(0, 0, position == itemCount - 1 ? 0 : mDividerWidth, 0);
        } else {
            // Any other manager, including a vertical LinearLayoutManager or none at all, is
            // spaced as a vertical list.
            outRect.set(0, 0, 0, position == itemCount - 1 ? 0 : mDividerHeight);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Offsets still apply when this is set; only the painting is skipped.
        if (mOnlySetItemOffsetsButNoDraw) {
            return;
        }
        Rect offsets = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Repeating the offset rules keeps the paint inside the reserved space; left and top
            // offsets are not painted.
            getItemOffsets(offsets, child, parent, state);
            int left = child.getLeft();
            int top = child.getTop();
            int right = child.getRight();
            int bottom = child.getBottom();
            if (offsets.right > 0) {
                // The right strip runs down by offsets.bottom so it meets the bottom strip at the
                // corner.
                c.drawRect(right, top, right + offsets.right, bottom + offsets.bottom, mPaint);
            }
            if (offsets.bottom > 0) {
                c.drawRect(left, bottom, right, bottom + offsets.bottom, mPaint);
            }
        }
    }
}
