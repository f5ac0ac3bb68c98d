/*
 * Stateless RxJava consumer, used via its shared INSTANCE, that casts each emitted item to
 * DynamicSetDynamicBean and passes it to LiveReadyViewHolder.onCreateActiveAccept; no holder is
 * captured.
 */
package com.pelvilor.sugar.views;

import com.pelvilor.sugar.bean.DynamicSetDynamicBean;

import io.reactivex.functions.Consumer;

public final class LiveReadyViewHolderCreateActiveConsumer implements Consumer {

    public static final LiveReadyViewHolderCreateActiveConsumer INSTANCE = new LiveReadyViewHolderCreateActiveConsumer();

    private LiveReadyViewHolderCreateActiveConsumer() {
    }

    @Override
    public final void accept(Object bean) throws Exception {
        LiveReadyViewHolder.onCreateActiveAccept((DynamicSetDynamicBean) bean);
    }
}
