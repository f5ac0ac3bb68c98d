/*
 * Consumer that casts each item to View and calls LiveAudienceViewHolder.onViewAccepted with it
 * and the Integer captured at construction.
 */
package com.pelvilor.sugar.views;

import android.view.View;

import java.util.function.Consumer;

public final class LiveAudienceViewHolderViewConsumer implements Consumer {

    private final Integer integer;

    public LiveAudienceViewHolderViewConsumer(Integer integer) {
        this.integer = integer;
    }

    @Override
    public final void accept(Object view) {
        LiveAudienceViewHolder.onViewAccepted(integer, (View) view);
    }
}
