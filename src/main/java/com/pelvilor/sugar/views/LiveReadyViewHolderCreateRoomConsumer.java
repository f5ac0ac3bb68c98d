/*
 * RxJava success consumer that casts each result to LiveCreateRoomBean and calls
 * LiveReadyViewHolder.onCreateRoomResult with it, the stored holder and the LiveCreateRoomReq
 * captured at construction.
 */
package com.pelvilor.sugar.views;

import com.pelvilor.sugar.bean.LiveCreateRoomBean;
import com.pelvilor.sugar.bean.LiveCreateRoomReq;

import io.reactivex.functions.Consumer;

public final class LiveReadyViewHolderCreateRoomConsumer implements Consumer {

    private final LiveReadyViewHolder holder;
    /**
     * Stored so the result handler receives the request object this consumer was built with.
     */
    private final LiveCreateRoomReq req;

    public LiveReadyViewHolderCreateRoomConsumer(LiveReadyViewHolder holder, LiveCreateRoomReq req) {
        this.holder = holder;
        this.req = req;
    }

    @Override
    public final void accept(Object bean) throws Exception {
        LiveReadyViewHolder.onCreateRoomResult(holder, req, (LiveCreateRoomBean) bean);
    }
}
