package com.pelvilor.main.views;

import android.animation.ValueAnimator;

/**
 * Per-frame update listener for the coin animation. The holder is held for the animator's
 * lifetime, and the work runs once per frame.
 */
public final class _$$Lambda$BonusViewHolder$_BVtNQOOWb0v5VIANCPMmBLGZ84 implements ValueAnimator.AnimatorUpdateListener {
    private final BonusViewHolder f$0;

    public _$$Lambda$BonusViewHolder$_BVtNQOOWb0v5VIANCPMmBLGZ84(BonusViewHolder bonusViewHolder) {
        this.f$0 = bonusViewHolder;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        BonusViewHolder._lambda$showCoin$1(this.f$0, valueAnimator);
    }
}
