/*
 * Stateless RxJava error consumer, shared through INSTANCE, that casts the received item to
 * Throwable and passes it to LiveAudienceViewHolder.onSetLiveInfoError.
 */
package com.pelvilor.sugar.views;

import io.reactivex.functions.Consumer;

public final class LiveAudienceViewHolderSetLiveInfoErrorConsumer implements Consumer {

    public static final LiveAudienceViewHolderSetLiveInfoErrorConsumer INSTANCE = new LiveAudienceViewHolderSetLiveInfoErrorConsumer();

    /**
     * The private constructor keeps INSTANCE as the only object of this class.
     */
    private LiveAudienceViewHolderSetLiveInfoErrorConsumer() {
    }

    @Override
    public final void accept(Object o) throws Exception {
        LiveAudienceViewHolder.onSetLiveInfoError((Throwable) o);
    }
}
