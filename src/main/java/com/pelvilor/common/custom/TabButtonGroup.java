/*
 * Keeps a row of child tabs and a ViewPager in step in both directions. A click goes through
 * setCurPosition, which selects the tab and turns the pager; a swipe comes back through the page
 * listener added in setViewPager. Both paths end in check, which ignores the current position and
 * out-of-range ones, so the pager's echo of a click does nothing. Each accepted change selects
 * only the matching child and replays the bounce on it.
 */
package com.pelvilor.common.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The bottom tab bar: child i is the tab of page i. A tapped tab turns its page; the tab of the
 * current page is selected (so selector drawables and colours inside it switch) and gives a short
 * bounce.
 */
public class TabButtonGroup extends LinearLayout implements View.OnClickListener {

    private ViewPager mViewPager;
    /**
     * Starts at -1 so that the first valid position always gets past the equality test in check.
     */
    private int mCurPosition = -1;
    private final ValueAnimator mAnimator;
    private View mAnimView;

    public TabButtonGroup(Context context) {
        this(context, null);
    }

    public TabButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Scales from 80% back to full size over 200 ms. Only the view held in mAnimView is
        // scaled.
        mAnimator = ValueAnimator.ofFloat(0.8f, 1f);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(animation -> {
            if (mAnimView != null) {
                float scale = (float) animation.getAnimatedValue();
                mAnimView.setScaleX(scale);
                mAnimView.setScaleY(scale);
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            // Only children present after inflation get the click listener; tabs added later get
            // none.
            getChildAt(i).setOnClickListener(this);
        }
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                check(position);
            }
        });
        // Syncs the tabs to the page already showing, because adding the listener fires no
        // onPageSelected.
        check(viewPager.getCurrentItem());
    }

    /**
     * Selects the tab and turns the pager to its page.
     */
    public void setCurPosition(int position) {
        check(position);
        if (mViewPager != null && mViewPager.getCurrentItem() != position) {
            // false turns the page without the smooth-scroll animation.
            mViewPager.setCurrentItem(position, false);
        }
    }

    @Override
    public void onClick(View v) {
        setCurPosition(indexOfChild(v));
    }

    private void check(int position) {
        if (position == mCurPosition || position < 0 || position >= getChildCount()) {
            return;
        }
        mCurPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
        // Puts the tab that is still mid-bounce back to full size before mAnimView moves to the
        // new tab; otherwise the old tab could stay shrunk.
        cancelAnim();
        mAnimView = getChildAt(position);
        mAnimator.start();
    }

    public void cancelAnim() {
        if (mAnimator.isRunning()) {
            mAnimator.cancel();
        }
        if (mAnimView != null) {
            mAnimView.setScaleX(1f);
            mAnimView.setScaleY(1f);
        }
    }
}
