/*
 * java.util.function.Consumer that casts each value to Integer and passes it, with the captured
 * activity and CommonCallback, to MainActivity.lambdaOnPageChange.
 */
package com.pelvilor.main.activity;

import com.pelvilor.common.interfaces.CommonCallback;

import java.util.function.Consumer;

public final class MainPageChangeConsumer implements Consumer {

    private final MainActivity activity;
    /**
     * Held only to be passed on unchanged with every value.
     */
    private final CommonCallback callback;

    public MainPageChangeConsumer(MainActivity activity, CommonCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void accept(Object value) {
        MainActivity.lambdaOnPageChange(activity, callback, (Integer) value);
    }
}
