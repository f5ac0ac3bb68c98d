/*
 * RxJava function that casts its input to String and returns whatever requestGuestLogin yields for
 * the held activity; the result type is not fixed here.
 */
package com.pelvilor.sugar.activity;

import io.reactivex.functions.Function;

public final class LauncherGuestLoginStringFunction implements Function {

    private final LauncherActivity activity;

    public LauncherGuestLoginStringFunction(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        return LauncherActivity.requestGuestLogin(activity, (String) o);
    }
}
