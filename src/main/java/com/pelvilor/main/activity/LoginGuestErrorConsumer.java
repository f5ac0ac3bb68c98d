/*
 * RxJava error consumer that holds only a Dialog and passes it with each Throwable to
 * LoginActivity.lambdaGuestLoginError.
 */
package com.pelvilor.main.activity;

import android.app.Dialog;

import io.reactivex.functions.Consumer;

public final class LoginGuestErrorConsumer implements Consumer {

    private final Dialog dialog;

    public LoginGuestErrorConsumer(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void accept(Object t) throws Exception {
        LoginActivity.lambdaGuestLoginError(dialog, (Throwable) t);
    }
}
