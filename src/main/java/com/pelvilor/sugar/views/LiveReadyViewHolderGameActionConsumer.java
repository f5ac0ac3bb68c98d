/*
 * Stateless Consumer, shared as INSTANCE, that casts each item to Integer and passes it to
 * LiveReadyViewHolder.onSetGameActionForce; it keeps no holder reference.
 */
package com.pelvilor.sugar.views;

import java.util.function.Consumer;

public final class LiveReadyViewHolderGameActionConsumer implements Consumer {

    public static final LiveReadyViewHolderGameActionConsumer INSTANCE = new LiveReadyViewHolderGameActionConsumer();

    private LiveReadyViewHolderGameActionConsumer() {
    }

    @Override
    public final void accept(Object t) {
        LiveReadyViewHolder.onSetGameActionForce((Integer) t);
    }
}
