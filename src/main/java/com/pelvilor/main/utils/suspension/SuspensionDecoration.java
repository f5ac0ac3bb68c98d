/*
 * Group headers are added to a RecyclerView in three steps. getItemOffsets reserves header space
 * above each item that starts a group. onDraw paints those headers under the items. onDrawOver
 * paints the first visible item's header over everything at the list's top padding. An item starts
 * a group only when its tag differs from the previous item's tag in mList, so the list must stay
 * in group order and be passed again through setList when it is replaced. mTopTag holds the last
 * tag reported, so the listener hears each change once.
 */
package com.pelvilor.main.utils.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.pelvilor.main.R;

import java.util.List;

/**
 * Group headers for a vertical list: a header with the group's tag above the first item of each
 * group, and the header of the top group kept stuck to the top while it scrolls. The listener
 * hears the tag of the top group whenever it changes.
 */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {

    /**
     * May be null; tagAt then gives null and no header is reserved or drawn.
     */
    private List<? extends ISuspensionInterface> mList;
    private final Paint mBgPaint;
    private final Paint mTextPaint;
    /**
     * 28dp turned into pixels once, at construction.
     */
    private final int mHeaderHeight;
    private final int mPaddingLeft;
    /**
     * Reused for each measurement of a header's text.
     */
    private final Rect mBounds = new Rect();
    /**
     * Null at first, so the first tag found by onDrawOver is always reported.
     */
    private String mTopTag;
    private ActionListener mActionListener;

    public SuspensionDecoration(Context context, List<? extends ISuspensionInterface> list) {
        mList = list;
        mHeaderHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, context.getResources().getDisplayMetrics());
        mPaddingLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics());
        mBgPaint = new Paint();
        mBgPaint.setColor(ContextCompat.getColor(context, R.color.background));
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(ContextCompat.getColor(context, R.color.gray1));
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
    }

    public void setList(List<? extends ISuspensionInterface> list) {
        mList = list;
    }

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    /**
     * Null for a missing list or an out-of-range position, such as the -1 that
     * findFirstVisibleItemPosition gives for an empty list.
     */
    private String tagAt(int position) {
        if (mList == null || position < 0 || position >= mList.size()) {
            return null;
        }
        return mList.get(position).getSuspensionTag();
    }

    /**
     * With tags A, A, B, positions 0 and 2 start groups and position 1 does not; an item with an
     * empty or null tag never gets a header.
     */
    private boolean startsGroup(int position) {
        String tag = tagAt(position);
        return !TextUtils.isEmpty(tag) && (position == 0 || !tag.equals(tagAt(position - 1)));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // Only a top inset, and only above a group's first item, so the items keep their own
        // height.
        outRect.set(0, startsGroup(position) ? mHeaderHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = ((RecyclerView.LayoutParams) child.getLayoutParams()).getViewLayoutPosition();
            if (startsGroup(position)) {
                // The header's bottom is the child's top minus its top margin, so the header fills
                // the reserved inset just above the margin.
                int bottom = child.getTop() - ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin;
                drawHeader(c, left, right, bottom - mHeaderHeight, tagAt(position));
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only a LinearLayoutManager can report the first visible position.
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int first = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        String tag = tagAt(first);
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        // Drawn at a fixed place at the top padding, over whatever item is there.
        drawHeader(c, parent.getPaddingLeft(), parent.getWidth() - parent.getPaddingRight(), parent.getPaddingTop(), tag);
        // Comparing with mTopTag keeps the listener quiet on frames where the top group stays the
        // same.
        if (!tag.equals(mTopTag)) {
            mTopTag = tag;
            if (mActionListener != null) {
                mActionListener.onTagChanged(tag);
            }
        }
    }

    private void drawHeader(Canvas c, int left, int right, int top, String tag) {
        c.drawRect(left, top, right, top + mHeaderHeight, mBgPaint);
        mTextPaint.getTextBounds(tag, 0, tag.length(), mBounds);
        // The baseline sits half the text's height below the header's middle, which centres the
        // text: with a header of 84px and text 30px tall, the baseline is top + 42 + 15 = top +
        // 57.
        c.drawText(tag, left + mPaddingLeft, top + mHeaderHeight / 2f + mBounds.height() / 2f, mTextPaint);
    }

    public interface ActionListener {
        void onTagChanged(String tag);
    }
}
