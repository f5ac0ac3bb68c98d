/*
 * java.util.function.Consumer that casts each value to Integer and passes it with the captured
 * Context to WithdrawActivity.lambdaForward.
 */
package com.pelvilor.main.activity;

import android.content.Context;

import java.util.function.Consumer;

public final class WithdrawForwardConsumer implements Consumer {
    private final Context context;

    public WithdrawForwardConsumer(Context context) {
        this.context = context;
    }

    @Override
    public final void accept(Object value) {
        WithdrawActivity.lambdaForward(context, (Integer) value);
    }
}
