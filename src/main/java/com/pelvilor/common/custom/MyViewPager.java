/*
 * dispatchTouchEvent records where each gesture goes down and, on up, hands the finger's travel to
 * onSwipe, which picks the larger axis and calls the matching callback once the travel exceeds the
 * paging touch slop. Because this runs before the super call, swipes are reported even when paging
 * is off or a child takes the touch. Paging itself is gated by mCanScroll in onInterceptTouchEvent
 * and onTouchEvent.
 */
package com.pelvilor.common.custom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.pelvilor.common.interfaces.CommonCallback;

/**
 * A ViewPager whose paging can be switched off, and that reports swipes (right, left, down, up,
 * by the finger's direction, with the distance in px) to the callbacks of SetScrollEvent, whether
 * or not paging is on. A swipe is reported before the pager settles on a page.
 */
public class MyViewPager extends ViewPager {

    private boolean mCanScroll = true;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private CommonCallback<Float> mOnSwipeRight;
    private CommonCallback<Float> mOnSwipeLeft;
    private CommonCallback<Float> mOnSwipeDown;
    private CommonCallback<Float> mOnSwipeUp;

    public MyViewPager(Context context) {
        this(context, null);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The system's paging slop doubles as the minimum distance for reporting a swipe.
        mTouchSlop = ViewConfiguration.get(context).getScaledPagingTouchSlop();
    }

    public void setCanScroll(boolean canScroll) {
        mCanScroll = canScroll;
    }

    public void SetScrollEvent(CommonCallback<Float> onSwipeRight, CommonCallback<Float> onSwipeLeft,
                               CommonCallback<Float> onSwipeDown, CommonCallback<Float> onSwipeUp) {
        mOnSwipeRight = onSwipeRight;
        mOnSwipeLeft = onSwipeLeft;
        mOnSwipeDown = onSwipeDown;
        mOnSwipeUp = onSwipeUp;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            // Only ACTION_UP reports, so a cancelled gesture reports nothing.
            onSwipe(ev.getX() - mDownX, ev.getY() - mDownY);
        }
        return super.dispatchTouchEvent(ev);
    }

    private void onSwipe(float dx, float dy) {
        CommonCallback<Float> callback;
        float distance;
        // Ties go to the horizontal axis: dx 40 with dy -40 is reported as a right swipe of 40.
        if (Math.abs(dx) >= Math.abs(dy)) {
            callback = dx > 0 ? mOnSwipeRight : mOnSwipeLeft;
            distance = Math.abs(dx);
        } else {
            callback = dy > 0 ? mOnSwipeDown : mOnSwipeUp;
            distance = Math.abs(dy);
        }
        // The distance must exceed the slop strictly, and a direction with a null callback is
        // dropped.
        if (callback != null && distance > mTouchSlop) {
            callback.callback(distance);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While paging is off the pager neither intercepts nor handles touches, leaving them to
        // its children.
        return mCanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mCanScroll && super.onTouchEvent(ev);
    }
}
