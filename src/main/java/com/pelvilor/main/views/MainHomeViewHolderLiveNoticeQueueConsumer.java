/*
 * A java.util.function.Consumer, unlike the RxJava consumers beside it, so it can serve plain Java
 * calls such as forEach.
 */
package com.pelvilor.main.views;

import com.pelvilor.common.bean.LiveBean;

import java.util.function.Consumer;

public final class MainHomeViewHolderLiveNoticeQueueConsumer implements Consumer {
    private final MainHomeViewHolder holder;

    public MainHomeViewHolderLiveNoticeQueueConsumer(MainHomeViewHolder holder) {
        this.holder = holder;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object bean) {
        // Each value is cast to LiveBean and queued through queueLiveNotice; any other type throws
        // ClassCastException.
        MainHomeViewHolder.queueLiveNotice(this.holder, (LiveBean) bean);
    }
}
