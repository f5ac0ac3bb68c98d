/*
 * RxJava Consumer that passes each value it receives to the wrapped MaybeEmitter's onSuccess,
 * ending that Maybe with the value.
 */
package com.pelvilor.main.framents;

import io.reactivex.MaybeEmitter;
import io.reactivex.functions.Consumer;

public final class MaybeEmitterSuccessConsumer implements Consumer {
    private final MaybeEmitter emitter;

    public MaybeEmitterSuccessConsumer(MaybeEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void accept(Object value) {
        this.emitter.onSuccess(value);
    }
}
