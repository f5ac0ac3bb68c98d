/*
 * Stateless RxJava error consumer shared via INSTANCE, passing each Throwable to
 * DailyTaskActivity.lambdaInitError without any activity reference.
 */
package com.pelvilor.main.activity;

import io.reactivex.functions.Consumer;

public final class DailyTaskInitErrorConsumer implements Consumer {

    public static final DailyTaskInitErrorConsumer INSTANCE = new DailyTaskInitErrorConsumer();

    @Override
    public final void accept(Object t) throws Exception {
        DailyTaskActivity.lambdaInitError((Throwable) t);
    }

    private DailyTaskInitErrorConsumer() {
    }
}
