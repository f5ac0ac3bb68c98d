/*
 * Consumer that casts each item to LiveClassBean and hands it, with the holder captured at
 * construction, to LiveReadyViewHolder.onSetLiveTypeForceAccept.
 */
package com.pelvilor.sugar.views;

import com.pelvilor.common.bean.LiveClassBean;

import java.util.function.Consumer;

public final class LiveReadyViewHolderSetLiveTypeConsumer implements Consumer {

    private final LiveReadyViewHolder holder;

    public LiveReadyViewHolderSetLiveTypeConsumer(LiveReadyViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void accept(Object liveClassBean) {
        LiveReadyViewHolder.onSetLiveTypeForceAccept(holder, (LiveClassBean) liveClassBean);
    }
}
