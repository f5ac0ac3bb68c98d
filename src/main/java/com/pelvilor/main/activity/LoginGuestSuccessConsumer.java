/*
 * RxJava success consumer for guest login: each emission is cast to UserGuestBean and passed, with
 * the captured activity and dialog, to LoginActivity.lambdaGuestLoginSuccess.
 */
package com.pelvilor.main.activity;

import android.app.Dialog;

import com.pelvilor.common.bean.UserGuestBean;

import io.reactivex.functions.Consumer;

public final class LoginGuestSuccessConsumer implements Consumer {

    private final LoginActivity activity;
    /**
     * Captured with the activity so the same dialog instance reaches the handler on every
     * emission.
     */
    private final Dialog dialog;

    public LoginGuestSuccessConsumer(LoginActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void accept(Object t) throws Exception {
        LoginActivity.lambdaGuestLoginSuccess(activity, dialog, (UserGuestBean) t);
    }
}
