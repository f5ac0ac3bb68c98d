/*
 * RxJava consumer that casts each received value to UserBean and passes it, with the activity
 * fixed at construction, to onGuestUserLoaded; any other type throws ClassCastException.
 */
package com.pelvilor.sugar.activity;

import com.pelvilor.common.bean.UserBean;

import io.reactivex.functions.Consumer;

public final class LauncherGuestLoginUserConsumer implements Consumer {

    private final LauncherActivity activity;

    public LauncherGuestLoginUserConsumer(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object o) throws Exception {
        LauncherActivity.onGuestUserLoaded(activity, (UserBean) o);
    }
}
