/*
 * Stateless RxJava error consumer shared via INSTANCE; it passes each Throwable to
 * LoginActivity.lambdaGuestBindError without holding an activity.
 */
package com.pelvilor.main.activity;

import io.reactivex.functions.Consumer;

/**
 * 描述: 游客绑定手机的异常回调
 */
public final class LoginBindErrorConsumer implements Consumer {

    public static final LoginBindErrorConsumer INSTANCE = new LoginBindErrorConsumer();

    @Override
    public final void accept(Object throwable) throws Exception {
        LoginActivity.lambdaGuestBindError((Throwable) throwable);
    }

    private LoginBindErrorConsumer() {
    }
}
