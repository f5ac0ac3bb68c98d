/*
 * Event listener that passes every callback's argument array unchanged, together with the held
 * audience activity, to LiveAudienceActivity._lambda$new$0_2.
 */
package com.pelvilor.sugar.activity;

import com.pelvilor.common.interfaces.EventListener;

public final class LiveAudienceEventListener0 implements EventListener {

    private final LiveAudienceActivity activity;

    public LiveAudienceEventListener0(LiveAudienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallBack(Object[] args) {
        LiveAudienceActivity._lambda$new$0_2(activity, args);
    }
}
