/*
 * RxJava consumer that casts each emission to Boolean and passes it with the captured activity to
 * MainActivity.lambdaReceivingRewardTips.
 */
package com.pelvilor.main.activity;

import io.reactivex.functions.Consumer;

/**
 * 描述:领取奖励提示
 */
public final class MainRewardConsumer implements Consumer {

    private final MainActivity activity;

    public MainRewardConsumer(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object value) throws Exception {
        MainActivity.lambdaReceivingRewardTips(activity, (Boolean) value);
    }
}
