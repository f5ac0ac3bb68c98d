package com.pelvilor.main.views;

import android.animation.ValueAnimator;

/**
 * Called on every animation frame, so BonusViewHolder.onTodayScaleUpdate must stay cheap.
 * The holder stays reachable while the animator runs.
 */
public final class BonusViewHolderTodayScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final BonusViewHolder holder;

    public BonusViewHolderTodayScaleUpdateListener(BonusViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        BonusViewHolder.onTodayScaleUpdate(this.holder, valueAnimator);
    }
}
