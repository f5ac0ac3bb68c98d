/*
 * Asks its listener on each intercept check; a true answer makes the layout intercept, so the
 * children get a cancel and the following events go to the layout's own onTouchEvent.
 */
package com.pelvilor.common.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A FrameLayout that takes the touches away from its children whenever its listener says so.
 */
public class InterceptFrameLayout extends FrameLayout {

    private OnInterceptListener mOnInterceptListener;

    public InterceptFrameLayout(Context context) {
        this(context, null);
    }

    public InterceptFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnInterceptListener(OnInterceptListener onInterceptListener) {
        mOnInterceptListener = onInterceptListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With no listener set it behaves as a plain FrameLayout.
        if (mOnInterceptListener != null && mOnInterceptListener.onInterceptCall()) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public interface OnInterceptListener {
        boolean onInterceptCall();
    }
}
