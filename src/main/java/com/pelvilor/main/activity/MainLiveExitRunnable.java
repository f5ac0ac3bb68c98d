/*
 * Runnable that holds a LiveBean rather than an activity and passes it to the static
 * MainActivity.lambdaOnLiveAudienceExitEvent when run.
 */
package com.pelvilor.main.activity;

import com.pelvilor.common.bean.LiveBean;

public final class MainLiveExitRunnable implements Runnable {

    private final LiveBean bean;

    public MainLiveExitRunnable(LiveBean bean) {
        this.bean = bean;
    }

    @Override
    public final void run() {
        MainActivity.lambdaOnLiveAudienceExitEvent(bean);
    }
}
