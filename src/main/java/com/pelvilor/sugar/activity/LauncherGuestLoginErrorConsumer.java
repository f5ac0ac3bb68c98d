/*
 * RxJava consumer that casts each received value to Throwable and reports it, with the held
 * activity, through onGuestLoginError; a value of another type throws ClassCastException.
 */
package com.pelvilor.sugar.activity;

import io.reactivex.functions.Consumer;

public final class LauncherGuestLoginErrorConsumer implements Consumer {

    private final LauncherActivity activity;

    public LauncherGuestLoginErrorConsumer(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object o) throws Exception {
        LauncherActivity.onGuestLoginError(activity, (Throwable) o);
    }
}
