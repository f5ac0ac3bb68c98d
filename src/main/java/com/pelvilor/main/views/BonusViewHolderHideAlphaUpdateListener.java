package com.pelvilor.main.views;

import android.animation.ValueAnimator;

/**
 * Per-frame update listener for the hide animation. Each frame calls
 * BonusViewHolder.onHideAlphaUpdate with the holder captured at construction.
 */
public final class BonusViewHolderHideAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final BonusViewHolder holder;

    public BonusViewHolderHideAlphaUpdateListener(BonusViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        BonusViewHolder.onHideAlphaUpdate(this.holder, valueAnimator);
    }
}
