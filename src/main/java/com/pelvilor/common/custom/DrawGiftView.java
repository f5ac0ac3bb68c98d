/*
 * Collects touch points into mPoints, adding one when a stroke starts or when the finger is at
 * least mIconSize from the last kept point, then redraws and reports the new count to the
 * listener. onDraw centres the bitmap, scaled into an mIconSize square, on each point, or draws a
 * small dot when no bitmap is set. clear() empties the points and reports zero.
 */
package com.pelvilor.common.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.pelvilor.common.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A pad the user draws a gift picture on: the finger leaves one gift icon every icon's width
 * along its path, and each change of the icon count is reported.
 */
public class DrawGiftView extends View {

    private final List<PointF> mPoints = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final int mIconSize;
    private final RectF mDst = new RectF();
    private Bitmap mGiftIcon;
    private Rect mSrc;
    private ActionListener mActionListener;

    public DrawGiftView(Context context) {
        this(context, null);
    }

    public DrawGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 30 dp converted to pixels and rounded: at density 3 that is 90 px, so icons are 90 px
        // wide and kept at least 90 px apart.
        mIconSize = (int) (30 * getResources().getDisplayMetrics().density + 0.5f);
        mPaint.setColor(ContextCompat.getColor(context, R.color.global));
    }

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    /**
     * The picture drawn at each point; without one a dot stands in.
     */
    public void setGiftIcon(Bitmap giftIcon) {
        mGiftIcon = giftIcon;
        // The source rect spans the whole bitmap, so drawBitmap scales it into the destination
        // square whatever its size.
        mSrc = giftIcon == null ? null : new Rect(0, 0, giftIcon.getWidth(), giftIcon.getHeight());
        invalidate();
    }

    public void clear() {
        // Skips the redraw and callback when already empty, so the listener only hears real
        // changes.
        if (!mPoints.isEmpty()) {
            mPoints.clear();
            invalidate();
            onCountChanged();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            float x = event.getX();
            float y = event.getY();
            // Distance is measured from the last kept point, not the previous event, so moves of
            // 10 px each in a straight line add an icon once they sum to mIconSize.
            PointF last = mPoints.isEmpty() ? null : mPoints.get(mPoints.size() - 1);
            // A new icon starts a new stroke, or lies a whole icon away from the last one.
            if (last == null || action == MotionEvent.ACTION_DOWN || Math.hypot(x - last.x, y - last.y) >= mIconSize) {
                mPoints.add(new PointF(x, y));
                invalidate();
                onCountChanged();
            }
            // Consuming down and move keeps the rest of the gesture coming to this view.
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void onCountChanged() {
        if (mActionListener != null) {
            mActionListener.onDrawCountChanged(mPoints.size());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = mIconSize / 2f;
        for (PointF p : mPoints) {
            if (mGiftIcon != null) {
                mDst.set(p.x - half, p.y - half, p.x + half, p.y + half);
                canvas.drawBitmap(mGiftIcon, mSrc, mDst, mPaint);
            } else {
                // The dot's radius is a quarter of the icon size, 22.5 px for 90 px icons.
                canvas.drawCircle(p.x, p.y, half / 2, mPaint);
            }
        }
    }

    public interface ActionListener {
        void onDrawCountChanged(int n);
    }
}
