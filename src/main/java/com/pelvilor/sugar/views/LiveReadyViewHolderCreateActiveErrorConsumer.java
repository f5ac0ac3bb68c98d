/*
 * Stateless error consumer, shared as INSTANCE, that casts the received item to Throwable and
 * hands it to LiveReadyViewHolder.onCreateActiveError, without reference to any holder.
 */
package com.pelvilor.sugar.views;

import io.reactivex.functions.Consumer;

public final class LiveReadyViewHolderCreateActiveErrorConsumer implements Consumer {

    public static final LiveReadyViewHolderCreateActiveErrorConsumer INSTANCE = new LiveReadyViewHolderCreateActiveErrorConsumer();

    private LiveReadyViewHolderCreateActiveErrorConsumer() {
    }

    @Override
    public final void accept(Object throwable) throws Exception {
        LiveReadyViewHolder.onCreateActiveError((Throwable) throwable);
    }
}
