package com.pelvilor.main.views;

import io.reactivex.functions.Consumer;

/**
 * Stateless error consumer shared through INSTANCE. Each value must be a Throwable, and it is
 * handed to _lambda$initObservable$8.
 */
public final class _$$Lambda$MainHomeViewHolder$o4LQAZp6_Bdzr3FvMTo9NI3HMc8 implements Consumer {
    public static final _$$Lambda$MainHomeViewHolder$o4LQAZp6_Bdzr3FvMTo9NI3HMc8 INSTANCE = new _$$Lambda$MainHomeViewHolder$o4LQAZp6_Bdzr3FvMTo9NI3HMc8();

    private _$$Lambda$MainHomeViewHolder$o4LQAZp6_Bdzr3FvMTo9NI3HMc8() {
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) throws Exception {
        MainHomeViewHolder._lambda$initObservable$8((Throwable) obj);
    }
}
