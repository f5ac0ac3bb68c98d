package com.pelvilor.main.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * The end of the bonus pop-up's hide animation: the pop-up is removed on the next frame, once the
 * animator has finished its own work.
 */
public class BonusViewHolderHideEndListener extends AnimatorListenerAdapter {

    private final BonusViewHolder mHolder;

    BonusViewHolderHideEndListener(BonusViewHolder holder) {
        mHolder = holder;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        mHolder.getContentView().post(new BonusViewHolderRemoveRunnable(this));
    }

    static void removeHolder(BonusViewHolderHideEndListener listener) {
        listener.mHolder.removeFromParent();
    }
}
