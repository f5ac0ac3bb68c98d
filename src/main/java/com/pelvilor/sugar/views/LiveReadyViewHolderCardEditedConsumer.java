/*
 * Receives each result of the contact-card dialog's observable and hands it to
 * onResumeStateUpdated, which keeps the dialog's info when the result is a success.
 */
package com.pelvilor.sugar.views;

import com.pelvilor.common.StateData;

import io.reactivex.functions.Consumer;

/**
 * Sends each StateData to onResumeStateUpdated, unlike GameChosenConsumer, which calls
 * onResumeStateChanged.
 */
public final class LiveReadyViewHolderCardEditedConsumer implements Consumer {

    private final LiveReadyViewHolder holder;

    public LiveReadyViewHolderCardEditedConsumer(LiveReadyViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void accept(Object o) throws Exception {
        // The object is cast to StateData, which is the type the handler expects.
        LiveReadyViewHolder.onResumeStateUpdated(holder, (StateData) o);
    }
}
