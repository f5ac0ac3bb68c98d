/*
 * Draws the 26 letters of INDEX_ITEMS in equal horizontal bands down the view and maps the
 * finger's height to one band. onTouchEvent sets mSelectedPosition, repaints through invalidate,
 * and calls the listener only when the band changes. onDraw reads mSelectedPosition to colour that
 * one letter. Lifting or cancelling the touch clears the highlight without telling the listener.
 */
package com.pelvilor.common.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.pelvilor.common.R;

/**
 * A vertical A–Z index. Touching or sliding over a letter reports its position in INDEX_ITEMS.
 */
public class SideIndexBar extends View {

    public static final String[] INDEX_ITEMS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint mPaint;
    private final int mTextColor;
    private final int mSelectedColor;
    /**
     * -1 means no letter is highlighted, since it matches no index in onDraw's loop.
     */
    private int mSelectedPosition = -1;
    private ActionListener mActionListener;

    public SideIndexBar(Context context) {
        this(context, null);
    }

    public SideIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextColor = ContextCompat.getColor(context, R.color.gray1);
        mSelectedColor = ContextCompat.getColor(context, R.color.global);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = (float) getHeight() / INDEX_ITEMS.length;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // Centres each letter vertically in its band. Ascent is negative, so subtracting the mean
        // of ascent and descent puts the baseline below the band's middle by about half the glyph
        // height.
        float baseline = itemHeight / 2 - (fm.ascent + fm.descent) / 2;
        for (int i = 0; i < INDEX_ITEMS.length; i++) {
            mPaint.setColor(i == mSelectedPosition ? mSelectedColor : mTextColor);
            canvas.drawText(INDEX_ITEMS[i], getWidth() / 2f, itemHeight * i + baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Scales y to a band. On a 520 px bar each band is 20 px, so y = 45 gives 45 / 520
                // * 26 = 2.25, which truncates to 2 (C).
                int position = (int) (event.getY() / getHeight() * INDEX_ITEMS.length);
                // A finger dragged above or below the view gives a negative or too large index.
                // Clamping keeps it within 0..25, so sliding past the ends holds A or Z.
                position = Math.max(0, Math.min(INDEX_ITEMS.length - 1, position));
                // Repeated MOVE events inside one band neither repaint nor call the listener
                // again.
                if (position != mSelectedPosition) {
                    mSelectedPosition = position;
                    invalidate();
                    if (mActionListener != null) {
                        mActionListener.onSelectionPosition(position);
                    }
                }
                // Consuming DOWN is what lets the view keep getting the MOVE and UP events of the
                // same gesture.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mSelectedPosition = -1;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface ActionListener {
        void onSelectionPosition(int pos);
    }
}
