package com.pelvilor.main.views;

import io.reactivex.functions.Consumer;

/**
 * Stateless RxJava Consumer shared through INSTANCE. Each value is cast to Throwable and handed to
 * MainHomeViewHolder.onFollowCheckError.
 */
public final class MainHomeViewHolderFollowCheckErrorConsumer implements Consumer {
    public static final MainHomeViewHolderFollowCheckErrorConsumer INSTANCE = new MainHomeViewHolderFollowCheckErrorConsumer();

    private MainHomeViewHolderFollowCheckErrorConsumer() {
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object error) throws Exception {
        MainHomeViewHolder.onFollowCheckError((Throwable) error);
    }
}
