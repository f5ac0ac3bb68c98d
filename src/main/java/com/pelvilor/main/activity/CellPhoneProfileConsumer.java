/*
 * RxJava consumer that casts each emitted item to ProfileBean and passes it with the activity to
 * CellPhoneVerificationActivity.lambdaInitObservable1; other item types fail with
 * ClassCastException.
 */
package com.pelvilor.main.activity;

import com.pelvilor.main.bean.ProfileBean;

import io.reactivex.functions.Consumer;

public final class CellPhoneProfileConsumer implements Consumer {

    private final CellPhoneVerificationActivity activity;

    public CellPhoneProfileConsumer(CellPhoneVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object t) throws Exception {
        CellPhoneVerificationActivity.lambdaInitObservable1(activity, (ProfileBean) t);
    }
}
