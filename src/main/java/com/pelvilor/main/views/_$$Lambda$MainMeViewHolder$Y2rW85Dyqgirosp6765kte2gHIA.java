/*
 * A stateless RxJava Consumer that casts each received object to Throwable and passes it to
 * MainMeViewHolder._lambda$initObservable$2, with one shared INSTANCE.
 */
package com.pelvilor.main.views;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$MainMeViewHolder$Y2rW85Dyqgirosp6765kte2gHIA implements Consumer {
    public static final _$$Lambda$MainMeViewHolder$Y2rW85Dyqgirosp6765kte2gHIA INSTANCE = new _$$Lambda$MainMeViewHolder$Y2rW85Dyqgirosp6765kte2gHIA();

    private _$$Lambda$MainMeViewHolder$Y2rW85Dyqgirosp6765kte2gHIA() {
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) throws Exception {
        // A value that is not a Throwable throws ClassCastException here.
        MainMeViewHolder._lambda$initObservable$2((Throwable) obj);
    }
}
