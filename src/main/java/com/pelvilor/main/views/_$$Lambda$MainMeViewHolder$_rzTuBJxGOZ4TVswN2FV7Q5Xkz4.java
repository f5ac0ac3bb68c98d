/*
 * A Runnable that, on each run, calls MainMeViewHolder._lambda$onItemClick$6 with the holder
 * captured at construction.
 */
package com.pelvilor.main.views;

public final class _$$Lambda$MainMeViewHolder$_rzTuBJxGOZ4TVswN2FV7Q5Xkz4 implements Runnable {
    private final MainMeViewHolder f$0;

    public _$$Lambda$MainMeViewHolder$_rzTuBJxGOZ4TVswN2FV7Q5Xkz4(MainMeViewHolder mainMeViewHolder) {
        this.f$0 = mainMeViewHolder;
    }

    @Override
    public final void run() {
        MainMeViewHolder._lambda$onItemClick$6(this.f$0);
    }
}
