/*
 * java.util.function.Consumer that casts each value to Boolean and hands it with the captured
 * activity to MainActivity.lambdaForwardLive.
 */
package com.pelvilor.main.activity;

import java.util.function.Consumer;

/**
 * 描述: 对直播进行处理
 */
public final class MainForwardLiveConsumer implements Consumer {

    private final MainActivity activity;

    public MainForwardLiveConsumer(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object value) {
        MainActivity.lambdaForwardLive(activity, (Boolean) value);
    }
}
