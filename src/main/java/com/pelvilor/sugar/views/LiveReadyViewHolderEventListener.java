/*
 * EventListener that passes every callback's raw argument array, with the captured holder, to
 * LiveReadyViewHolder.onInitEventMessage without inspecting it.
 */
package com.pelvilor.sugar.views;

import com.pelvilor.common.interfaces.EventListener;

public final class LiveReadyViewHolderEventListener implements EventListener {

    private final LiveReadyViewHolder holder;

    public LiveReadyViewHolderEventListener(LiveReadyViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onCallBack(Object[] args) {
        LiveReadyViewHolder.onInitEventMessage(holder, args);
    }
}
