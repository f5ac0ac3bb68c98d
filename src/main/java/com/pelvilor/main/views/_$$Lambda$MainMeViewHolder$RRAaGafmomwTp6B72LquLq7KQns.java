/*
 * A Runnable that calls MainMeViewHolder._lambda$onClick$7 with the holder captured at
 * construction each time it runs.
 */
package com.pelvilor.main.views;

public final class _$$Lambda$MainMeViewHolder$RRAaGafmomwTp6B72LquLq7KQns implements Runnable {
    private final MainMeViewHolder f$0;

    public _$$Lambda$MainMeViewHolder$RRAaGafmomwTp6B72LquLq7KQns(MainMeViewHolder mainMeViewHolder) {
        this.f$0 = mainMeViewHolder;
    }

    @Override
    public final void run() {
        MainMeViewHolder._lambda$onClick$7(this.f$0);
    }
}
