/*
 * java.util.function.Consumer that casts each value to Boolean and passes it with the captured
 * activity to MainActivity.lambdaShowBannerDialog.
 */
package com.pelvilor.main.activity;

import java.util.function.Consumer;

public final class MainBannerDialogConsumer implements Consumer {

    private final MainActivity activity;

    public MainBannerDialogConsumer(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object value) {
        MainActivity.lambdaShowBannerDialog(activity, (Boolean) value);
    }
}
