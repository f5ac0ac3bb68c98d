package com.pelvilor.sugar.views;

import com.pelvilor.common.StateData;

import io.reactivex.functions.Consumer;

/**
 * Sends each StateData to onResumeStateUpdated, unlike ResumeStateConsumerA, which calls
 * onResumeStateChanged.
 */
public final class LiveReadyViewHolderResumeStateConsumerB implements Consumer {

    private final LiveReadyViewHolder holder;

    public LiveReadyViewHolderResumeStateConsumerB(LiveReadyViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void accept(Object o) throws Exception {
        LiveReadyViewHolder.onResumeStateUpdated(holder, (StateData) o);
    }
}
