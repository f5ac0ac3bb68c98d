/*
 * RxJava function that casts its input to UserGuestBean and returns the result of onGuestLoggedIn
 * for the held activity, so that result becomes the next value in the chain.
 */
package com.pelvilor.sugar.activity;

import com.pelvilor.common.bean.UserGuestBean;

import io.reactivex.functions.Function;

public final class LauncherGuestLoginUserGuestFunction implements Function {

    private final LauncherActivity activity;

    public LauncherGuestLoginUserGuestFunction(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        return LauncherActivity.onGuestLoggedIn(activity, (UserGuestBean) o);
    }
}
