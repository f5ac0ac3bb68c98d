/*
 * Stateless RxJava consumer shared through INSTANCE, since the private constructor blocks outside
 * creation. Each received value is cast to Throwable and passed to onGuestLoginFailed.
 */
package com.pelvilor.sugar.activity;

import io.reactivex.functions.Consumer;

public final class LauncherGuestLoginFailureConsumer implements Consumer {

    public static final LauncherGuestLoginFailureConsumer INSTANCE = new LauncherGuestLoginFailureConsumer();

    private LauncherGuestLoginFailureConsumer() {
    }

    @Override
    public final void accept(Object o) throws Exception {
        LauncherActivity.onGuestLoginFailed((Throwable) o);
    }
}
