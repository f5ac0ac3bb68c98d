/*
 * java.util.function.Consumer that casts each value to Integer and passes it with the captured
 * activity to MainMoneyActivity.lambdaOnResume.
 */
package com.pelvilor.main.activity;

import java.util.function.Consumer;

public final class MainMoneyResumeConsumer implements Consumer {

    private final MainMoneyActivity activity;

    public MainMoneyResumeConsumer(MainMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object value) {
        MainMoneyActivity.lambdaOnResume(activity, (Integer) value);
    }
}
