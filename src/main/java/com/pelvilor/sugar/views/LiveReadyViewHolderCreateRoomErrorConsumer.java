/*
 * Error consumer that casts the received item to Throwable and passes it with the captured holder
 * to LiveReadyViewHolder.onCreateRoomError.
 */
package com.pelvilor.sugar.views;

import io.reactivex.functions.Consumer;

public final class LiveReadyViewHolderCreateRoomErrorConsumer implements Consumer {

    private final LiveReadyViewHolder holder;

    public LiveReadyViewHolderCreateRoomErrorConsumer(LiveReadyViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void accept(Object throwable) throws Exception {
        LiveReadyViewHolder.onCreateRoomError(holder, (Throwable) throwable);
    }
}
