package com.pelvilor.main.framents;

import io.reactivex.MaybeEmitter;
import io.reactivex.functions.Consumer;

/**
 * Completes the held Maybe with each received value. A Maybe keeps only the first success, so
 * later values are ignored.
 */
public final class _$$Lambda$25FXfI1a3C_Xk0472mCnyw6zgUU implements Consumer {
    private final MaybeEmitter f$0;

    public _$$Lambda$25FXfI1a3C_Xk0472mCnyw6zgUU(MaybeEmitter maybeEmitter) {
        this.f$0 = maybeEmitter;
    }

    @Override
    public final void accept(Object obj) {
        this.f$0.onSuccess(obj);
        int i = 6 ^ 4;
    }
}
