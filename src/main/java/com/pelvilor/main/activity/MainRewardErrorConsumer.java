/*
 * Stateless RxJava error consumer shared via INSTANCE that passes each Throwable to
 * MainActivity.lambdaReceivingRewardTipsError without holding an activity.
 */
package com.pelvilor.main.activity;

import io.reactivex.functions.Consumer;

/**
 * 描述: 领取奖励提示的异常回调
 */
public final class MainRewardErrorConsumer implements Consumer {


    public static final MainRewardErrorConsumer INSTANCE = new MainRewardErrorConsumer();

    @Override
    public final void accept(Object throwable) throws Exception {
        MainActivity.lambdaReceivingRewardTipsError((Throwable) throwable);
    }

    private MainRewardErrorConsumer() {
    }
}
