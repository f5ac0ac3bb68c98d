/*
 * Animation frame listener for MainHomeNearViewHolder. It keeps the holder and an int from
 * construction, and on each ValueAnimator update passes both with the animator to
 * MainHomeNearViewHolder._lambda$initAnim$5.
 */
package com.pelvilor.main.views;

import android.animation.ValueAnimator;

public final class _$$Lambda$MainHomeNearViewHolder$fSQG34llRy_P25Jhrsl09kZOKBM implements ValueAnimator.AnimatorUpdateListener {
    private final MainHomeNearViewHolder f$0;
    /**
     * Fixed when the listener is built, so every frame of this animation receives the same value.
     */
    private final int f$1;

    public _$$Lambda$MainHomeNearViewHolder$fSQG34llRy_P25Jhrsl09kZOKBM(MainHomeNearViewHolder mainHomeNearViewHolder, int i) {
        this.f$0 = mainHomeNearViewHolder;
        this.f$1 = i;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        MainHomeNearViewHolder._lambda$initAnim$5(this.f$0, this.f$1, valueAnimator);
    }
}
