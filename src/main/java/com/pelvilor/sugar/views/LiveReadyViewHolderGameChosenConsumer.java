/*
 * Receives each result of the game picker's observable and hands it to onResumeStateChanged, which
 * stores the chosen game and refreshes its name.
 */
package com.pelvilor.sugar.views;

import com.pelvilor.common.StateData;

import io.reactivex.functions.Consumer;

/**
 * Sends each StateData to onResumeStateChanged; compare CardEditedConsumer, which calls
 * onResumeStateUpdated instead.
 */
public final class LiveReadyViewHolderGameChosenConsumer implements Consumer {

    private final LiveReadyViewHolder holder;

    public LiveReadyViewHolderGameChosenConsumer(LiveReadyViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void accept(Object o) throws Exception {
        // The object is cast to StateData, which is the type the handler expects.
        LiveReadyViewHolder.onResumeStateChanged(holder, (StateData) o);
    }
}
