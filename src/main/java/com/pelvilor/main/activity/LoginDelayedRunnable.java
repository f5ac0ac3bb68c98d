/*
 * Runnable that calls LoginActivity.lambdaDelayed for the captured activity when it runs.
 */
package com.pelvilor.main.activity;

public final class LoginDelayedRunnable implements Runnable {

    private final LoginActivity activity;

    public LoginDelayedRunnable(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        LoginActivity.lambdaDelayed(activity);
    }
}
