package com.pelvilor.main.views;

import io.reactivex.functions.Consumer;

/**
 * Stateless RxJava Consumer shared through INSTANCE. Each value is cast to Throwable and handed to
 * MainHomeViewHolder._lambda$initObservable$3.
 */
public final class _$$Lambda$MainHomeViewHolder$DR4Q0zpfpmJ9r8OGPoLcaYFBoqw implements Consumer {
    public static final _$$Lambda$MainHomeViewHolder$DR4Q0zpfpmJ9r8OGPoLcaYFBoqw INSTANCE = new _$$Lambda$MainHomeViewHolder$DR4Q0zpfpmJ9r8OGPoLcaYFBoqw();

    private _$$Lambda$MainHomeViewHolder$DR4Q0zpfpmJ9r8OGPoLcaYFBoqw() {
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) throws Exception {
        MainHomeViewHolder._lambda$initObservable$3((Throwable) obj);
    }
}
