package com.pelvilor.main.views;

/**
 * Runnable that lets BonusViewHolder$3 defer part of its onAnimationEnd work. It keeps the
 * listener reachable until it runs.
 */
public final class _$$Lambda$BonusViewHolder$3$EFCEucyop5okQLU40iXlmSRpXCk implements Runnable {
    private final BonusViewHolder$3 f$0;

    public _$$Lambda$BonusViewHolder$3$EFCEucyop5okQLU40iXlmSRpXCk(BonusViewHolder$3 animatorListener) {
        this.f$0 = animatorListener;
    }

    @Override
    public final void run() {
        BonusViewHolder$3._lambda$onAnimationEnd$0(this.f$0);
    }
}
