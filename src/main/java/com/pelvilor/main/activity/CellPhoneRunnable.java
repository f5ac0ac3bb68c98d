/*
 * Wraps CellPhoneVerificationActivity.lambdaMain for the captured activity as a Runnable, so it
 * can be posted or scheduled.
 */
package com.pelvilor.main.activity;

public final class CellPhoneRunnable implements Runnable {

    private final CellPhoneVerificationActivity activity;

    public CellPhoneRunnable(CellPhoneVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        CellPhoneVerificationActivity.lambdaMain(activity);
    }
}
