/*
 * RxJava consumer that casts each emission to UserGuestBean and passes it with the captured
 * activity to LoginActivity.lambdaGuestBindCellPhone.
 */
package com.pelvilor.main.activity;

import com.pelvilor.common.bean.UserGuestBean;

import io.reactivex.functions.Consumer;

public final class LoginGuestBindConsumer implements Consumer {

    private final LoginActivity activity;

    public LoginGuestBindConsumer(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object t) throws Exception {
        LoginActivity.lambdaGuestBindCellPhone(activity, (UserGuestBean) t);
    }
}
