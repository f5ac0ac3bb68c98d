/*
 * Like the plain withdraw forward consumer, but each Integer value goes with a request code and
 * the Context to WithdrawActivity.lambdaForwardForResult.
 */
package com.pelvilor.main.activity;

import android.content.Context;

import java.util.function.Consumer;

public final class WithdrawForwardResultConsumer implements Consumer {

    /**
     * Fixed per instance, so all values this consumer receives share one request code.
     */
    private final int requestCode;
    private final Context context;

    public WithdrawForwardResultConsumer(Context context, int requestCode) {
        this.context = context;
        this.requestCode = requestCode;
    }

    @Override
    public final void accept(Object value) {
        WithdrawActivity.lambdaForwardForResult(context, requestCode, (Integer) value);
    }
}
