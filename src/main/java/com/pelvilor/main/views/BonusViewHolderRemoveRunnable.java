package com.pelvilor.main.views;

/**
 * Runnable that lets BonusViewHolderHideEndListener defer part of its onAnimationEnd work. It keeps the
 * listener reachable until it runs.
 */
public final class BonusViewHolderRemoveRunnable implements Runnable {
    private final BonusViewHolderHideEndListener listener;

    public BonusViewHolderRemoveRunnable(BonusViewHolderHideEndListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        BonusViewHolderHideEndListener.removeHolder(this.listener);
    }
}
