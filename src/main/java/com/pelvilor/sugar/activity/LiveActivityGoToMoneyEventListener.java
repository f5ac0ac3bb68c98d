/*
 * Adapts the shared event callback to LiveActivity: each callback hands the held activity and the
 * event's arguments to the static go-to-money handler.
 */
package com.pelvilor.sugar.activity;

import com.pelvilor.common.interfaces.EventListener;

public final class LiveActivityGoToMoneyEventListener implements EventListener {

    private final LiveActivity activity;

    public LiveActivityGoToMoneyEventListener(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallBack(Object[] args) {
        LiveActivity.onGoToMoney(activity, args);
    }
}
