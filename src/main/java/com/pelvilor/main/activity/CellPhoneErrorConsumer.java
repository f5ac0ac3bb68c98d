/*
 * RxJava error consumer: the emitted item is cast to Throwable and passed with the activity to
 * CellPhoneVerificationActivity.lambdaInitObservable2; exceptions thrown there leave accept.
 */
package com.pelvilor.main.activity;

import io.reactivex.functions.Consumer;

/**
 * 描述: 通过监视者异常触发的异常回调
 */
public final class CellPhoneErrorConsumer implements Consumer {

    private final CellPhoneVerificationActivity activity;

    public CellPhoneErrorConsumer(CellPhoneVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object t) throws Exception {
        CellPhoneVerificationActivity.lambdaInitObservable2(activity, (Throwable) t);
    }
}
