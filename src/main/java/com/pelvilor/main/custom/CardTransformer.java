package com.pelvilor.main.custom;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Shows the pages of a ViewPager as a stack of cards: the pages beside the current one are drawn
 * smaller and behind it.
 */
public class CardTransformer implements ViewPager.PageTransformer {

    private static final float SCALE_STEP = 0.1f;
    private int mVisibleCards = 1;

    /**
     * Sets how many cards show behind the current one and returns the offscreen page limit that
     * keeps them laid out.
     */
    public int setTransformerType(int visibleCards) {
        mVisibleCards = Math.max(1, visibleCards);
        return mVisibleCards + 1;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        if (position <= 0) {
            page.setTranslationX(0);
            page.setTranslationY(0);
            page.setScaleX(1);
            page.setScaleY(1);
            page.setAlpha(position < -1 ? 0 : 1 + position);
        } else {
            float scale = 1 - SCALE_STEP * position;
            page.setScaleX(scale);
            page.setScaleY(scale);
            // Pull the page back under the current one so it peeks out below it.
            page.setTranslationX(-page.getWidth() * position);
            page.setTranslationY(page.getHeight() * SCALE_STEP * position / 2);
            page.setAlpha(position > mVisibleCards ? 0 : 1);
        }
    }
}
