package com.pelvilor.main.views;

import android.animation.ValueAnimator;

/**
 * Called on every animation frame, so BonusViewHolder._lambda$playSuccessAnim$0 must stay cheap.
 * The holder stays reachable while the animator runs.
 */
public final class _$$Lambda$BonusViewHolder$FzTzoAPnn__O8KlFrZ1SAMzQRnA implements ValueAnimator.AnimatorUpdateListener {
    private final BonusViewHolder f$0;

    public _$$Lambda$BonusViewHolder$FzTzoAPnn__O8KlFrZ1SAMzQRnA(BonusViewHolder bonusViewHolder) {
        this.f$0 = bonusViewHolder;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        BonusViewHolder._lambda$playSuccessAnim$0(this.f$0, valueAnimator);
    }
}
