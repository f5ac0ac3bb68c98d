/*
 * Event listener that passes each callback's argument array, unchanged and with the held audience
 * activity, to LiveAudienceActivity._lambda$new$1_2.
 */
package com.pelvilor.sugar.activity;

import com.pelvilor.common.interfaces.EventListener;

public final class LiveAudienceEventListener1 implements EventListener {

    private final LiveAudienceActivity activity;

    public LiveAudienceEventListener1(LiveAudienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallBack(Object[] args) {
        LiveAudienceActivity._lambda$new$1_2(activity, args);
    }
}
