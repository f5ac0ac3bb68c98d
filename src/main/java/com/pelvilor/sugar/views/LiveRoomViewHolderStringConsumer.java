/*
 * Consumer that casts each item to String and calls LiveRoomViewHolder.onNewString with it and the
 * captured holder.
 */
package com.pelvilor.sugar.views;

import java.util.function.Consumer;

public final class LiveRoomViewHolderStringConsumer implements Consumer {

    private final LiveRoomViewHolder holder;

    public LiveRoomViewHolderStringConsumer(LiveRoomViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void accept(Object o) {
        LiveRoomViewHolder.onNewString(holder, (String) o);
    }
}
