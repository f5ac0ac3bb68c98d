package com.pelvilor.main.views;

import io.reactivex.functions.Consumer;

/**
 * Stateless error consumer shared through INSTANCE. Each value must be a Throwable, and it is
 * handed to onLiveNoticeError.
 */
public final class MainHomeViewHolderLiveNoticeErrorConsumer implements Consumer {
    public static final MainHomeViewHolderLiveNoticeErrorConsumer INSTANCE = new MainHomeViewHolderLiveNoticeErrorConsumer();

    private MainHomeViewHolderLiveNoticeErrorConsumer() {
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object error) throws Exception {
        MainHomeViewHolder.onLiveNoticeError((Throwable) error);
    }
}
