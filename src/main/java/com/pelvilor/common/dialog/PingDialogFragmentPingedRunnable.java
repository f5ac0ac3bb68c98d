/*
 * Runnable that later invokes the pinged handler for one captured PingDialogFragment, carrying no
 * other state.
 */
package com.pelvilor.common.dialog;

public final class PingDialogFragmentPingedRunnable implements Runnable {
    private final PingDialogFragment fragment;

    public PingDialogFragmentPingedRunnable(PingDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        PingDialogFragment._lambda$onPinged$2(fragment);
    }
}
