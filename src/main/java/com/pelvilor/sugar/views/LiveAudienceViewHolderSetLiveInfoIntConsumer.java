/*
 * RxJava consumer that casts each emitted item to Integer and passes it, with the holder stored at
 * construction, to LiveAudienceViewHolder.onSetLiveInfoCount.
 */
package com.pelvilor.sugar.views;

import io.reactivex.functions.Consumer;

public final class LiveAudienceViewHolderSetLiveInfoIntConsumer implements Consumer {

    private final LiveAudienceViewHolder holder;

    public LiveAudienceViewHolderSetLiveInfoIntConsumer(LiveAudienceViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void accept(Object i) throws Exception {
        LiveAudienceViewHolder.onSetLiveInfoCount(holder, (Integer) i);
    }
}
