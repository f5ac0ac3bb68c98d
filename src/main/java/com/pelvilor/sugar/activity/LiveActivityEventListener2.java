package com.pelvilor.sugar.activity;

import com.pelvilor.common.interfaces.EventListener;

public final class LiveActivityEventListener2 implements EventListener {

    private final LiveActivity activity;

    public LiveActivityEventListener2(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallBack(Object[] args) {
        LiveActivity._lambda$new$2(activity, args);
    }
}
