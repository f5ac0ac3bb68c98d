package com.pelvilor.main.views;

import android.animation.ValueAnimator;

/**
 * Per-frame update listener for the hide animation. Each frame calls
 * BonusViewHolder._lambda$playHideAnim$2 with the holder captured at construction.
 */
public final class _$$Lambda$BonusViewHolder$i4irSAAnDoSQbp4MnM_dzXVgx_A implements ValueAnimator.AnimatorUpdateListener {
    private final BonusViewHolder f$0;

    public _$$Lambda$BonusViewHolder$i4irSAAnDoSQbp4MnM_dzXVgx_A(BonusViewHolder bonusViewHolder) {
        this.f$0 = bonusViewHolder;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        BonusViewHolder._lambda$playHideAnim$2(this.f$0, valueAnimator);
    }
}
