/*
 * BiConsumer that casts its first argument to Integer and its second to String, then passes both
 * with the stored List to LivePlayTxViewHolder.onNetStatusAccept.
 */
package com.pelvilor.sugar.views;

import java.util.List;
import java.util.function.BiConsumer;

public final class LivePlayTxViewHolderNetStatusConsumer implements BiConsumer {

    private final List list;

    public LivePlayTxViewHolderNetStatusConsumer(List list) {
        this.list = list;
    }

    @Override
    public final void accept(Object t1, Object t2) {
        LivePlayTxViewHolder.onNetStatusAccept(list, (Integer) t1, (String) t2);
    }
}
