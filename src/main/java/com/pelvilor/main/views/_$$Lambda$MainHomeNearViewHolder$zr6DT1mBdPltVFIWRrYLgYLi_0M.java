/*
 * A Runnable that, when run, calls MainHomeNearViewHolder._lambda$zr6DT1mBdPltVFIWRrYLgYLi_0M with
 * the holder captured at construction.
 */
package com.pelvilor.main.views;

public final class _$$Lambda$MainHomeNearViewHolder$zr6DT1mBdPltVFIWRrYLgYLi_0M implements Runnable {
    private final MainHomeNearViewHolder f$0;

    public _$$Lambda$MainHomeNearViewHolder$zr6DT1mBdPltVFIWRrYLgYLi_0M(MainHomeNearViewHolder mainHomeNearViewHolder) {
        this.f$0 = mainHomeNearViewHolder;
    }

    @Override
    public final void run() {
        // The same holder is used on every run.
        MainHomeNearViewHolder._lambda$zr6DT1mBdPltVFIWRrYLgYLi_0M(this.f$0);
    }
}
