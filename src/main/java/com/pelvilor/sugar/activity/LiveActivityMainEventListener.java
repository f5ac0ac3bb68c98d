/*
 * Event listener that forwards each callback's argument array unchanged, with the held live
 * activity, to onForwardAnchorLive; the array's contents are not checked here.
 */
package com.pelvilor.sugar.activity;

import com.pelvilor.common.interfaces.EventListener;

public final class LiveActivityMainEventListener implements EventListener {

    private final LiveActivity activity;

    public LiveActivityMainEventListener(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallBack(Object[] args) {
        LiveActivity.onForwardAnchorLive(activity, args);
    }
}
