package com.pelvilor.main.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * The end of the bonus pop-up's hide animation: the pop-up is removed on the next frame, once the
 * animator has finished its own work.
 */
public class BonusViewHolder$3 extends AnimatorListenerAdapter {

    private final BonusViewHolder mHolder;

    BonusViewHolder$3(BonusViewHolder holder) {
        mHolder = holder;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        mHolder.getContentView().post(new _$$Lambda$BonusViewHolder$3$EFCEucyop5okQLU40iXlmSRpXCk(this));
    }

    static void _lambda$onAnimationEnd$0(BonusViewHolder$3 listener) {
        listener.mHolder.removeFromParent();
    }
}
