/*
 * Passes each received value, cast to String, to the wrapped MaybeEmitter's onSuccess, so the
 * Maybe completes with that value.
 */
package com.pelvilor.main.framents;

import io.reactivex.MaybeEmitter;
import io.reactivex.functions.Consumer;

public final class MaybeEmitterStringSuccessConsumer implements Consumer {
    private final MaybeEmitter emitter;

    public MaybeEmitterStringSuccessConsumer(MaybeEmitter emitter) {
        this.emitter = emitter;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        this.emitter.onSuccess((String) value);
    }
}
