package com.pelvilor.main.views;

/**
 * Runnable that runs MainHomeViewHolder._lambda$init$0_2. It keeps the holder reachable until
 * executed.
 */
public final class _$$Lambda$MainHomeViewHolder$Ln6FwLEim2V2K_7oZ2BAj3Nx6nM implements Runnable {
    private final MainHomeViewHolder f$0;

    public _$$Lambda$MainHomeViewHolder$Ln6FwLEim2V2K_7oZ2BAj3Nx6nM(MainHomeViewHolder mainHomeViewHolder) {
        this.f$0 = mainHomeViewHolder;
    }

    @Override
    public final void run() {
        MainHomeViewHolder._lambda$init$0_2(this.f$0);
    }
}
