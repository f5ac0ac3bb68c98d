package com.pelvilor.main.views;

import io.reactivex.functions.Consumer;

/**
 * RxJava Consumer that passes each emitted value, uncast, to
 * MainHomeViewHolder.onFollowLiveRooms with the captured holder.
 */
public final class MainHomeViewHolderFollowLiveConsumer implements Consumer {
    private final MainHomeViewHolder holder;

    public MainHomeViewHolderFollowLiveConsumer(MainHomeViewHolder holder) {
        this.holder = holder;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object rooms) throws Exception {
        MainHomeViewHolder.onFollowLiveRooms(this.holder, rooms);
    }
}
