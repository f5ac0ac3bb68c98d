/*
 * Per-frame update listener for the coin-rise animation: every frame of the ValueAnimator goes to
 * BonusViewHolder.onCoinRiseUpdate together with the holder captured at construction.
 */
package com.pelvilor.main.views;

import android.animation.ValueAnimator;

public final class BonusViewHolderCoinRiseUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final BonusViewHolder holder;

    public BonusViewHolderCoinRiseUpdateListener(BonusViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        BonusViewHolder.onCoinRiseUpdate(this.holder, valueAnimator);
    }
}
