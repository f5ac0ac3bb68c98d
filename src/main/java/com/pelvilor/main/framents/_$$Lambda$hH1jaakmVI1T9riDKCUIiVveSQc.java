package com.pelvilor.main.framents;

import io.reactivex.MaybeEmitter;
import io.reactivex.functions.Consumer;

/**
 * Bridges a String result into a Maybe; the Maybe ends at the first success it receives.
 */
public final class _$$Lambda$hH1jaakmVI1T9riDKCUIiVveSQc implements Consumer {
    private final MaybeEmitter emitter;

    public _$$Lambda$hH1jaakmVI1T9riDKCUIiVveSQc(MaybeEmitter maybeEmitter) {
        this.emitter = maybeEmitter;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // After the first onSuccess, the emitter is finished, so later calls have no effect.
        this.emitter.onSuccess((String) obj);
    }
}
