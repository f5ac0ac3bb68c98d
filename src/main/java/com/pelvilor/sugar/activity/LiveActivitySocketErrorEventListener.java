/*
 * Adapts the shared event callback to LiveActivity: each callback hands the held activity and the
 * event's arguments to the static socket network-error handler.
 */
package com.pelvilor.sugar.activity;

import com.pelvilor.common.interfaces.EventListener;

public final class LiveActivitySocketErrorEventListener implements EventListener {

    private final LiveActivity activity;

    public LiveActivitySocketErrorEventListener(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallBack(Object[] args) {
        LiveActivity.onSocketNetworkError(activity, args);
    }
}
