/*
 * java.util.function.Consumer that casts each value to Integer and passes it with the captured
 * Context to MainMoneyActivity.lambdaForward.
 */
package com.pelvilor.main.activity;

import android.content.Context;

import java.util.function.Consumer;

public final class MainMoneyForwardConsumer implements Consumer {
    private final Context context;

    public MainMoneyForwardConsumer(Context context) {
        this.context = context;
    }

    @Override
    public final void accept(Object value) {
        MainMoneyActivity.lambdaForward(context, (Integer) value);
    }
}
