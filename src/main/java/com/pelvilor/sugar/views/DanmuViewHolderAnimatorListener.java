/*
 * Adapts an animator's per-frame update callback into a call to
 * DanmuViewHolder.onInitAnimationUpdate, passing the holder captured at construction together with
 * the running animator.
 */
package com.pelvilor.sugar.views;

import android.animation.ValueAnimator;

public final class DanmuViewHolderAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    private final DanmuViewHolder holder;

    public DanmuViewHolderAnimatorListener(DanmuViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        DanmuViewHolder.onInitAnimationUpdate(holder, animation);
    }
}
