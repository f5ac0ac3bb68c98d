/*
 * Event listener that passes the raw Object array, unchanged, with the captured activity to
 * MainActivity.lambdaEventCallback.
 */
package com.pelvilor.main.activity;

import com.pelvilor.common.interfaces.EventListener;

public final class MainEventListener implements EventListener {

    private final MainActivity activity;

    public MainEventListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallBack(Object[] o) {
        MainActivity.lambdaEventCallback(activity, o);
    }
}
