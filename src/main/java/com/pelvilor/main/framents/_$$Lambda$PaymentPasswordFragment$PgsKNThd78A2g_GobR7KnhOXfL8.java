/*
 * Shared stateless RxJava consumer that casts each received object to Throwable and hands it to
 * the static PaymentPasswordFragment._lambda$initObservable$6.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$PaymentPasswordFragment$PgsKNThd78A2g_GobR7KnhOXfL8 implements Consumer {
    public static final _$$Lambda$PaymentPasswordFragment$PgsKNThd78A2g_GobR7KnhOXfL8 INSTANCE = new _$$Lambda$PaymentPasswordFragment$PgsKNThd78A2g_GobR7KnhOXfL8();

    private _$$Lambda$PaymentPasswordFragment$PgsKNThd78A2g_GobR7KnhOXfL8() {
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) throws Exception {
        // accept declares throws Exception, so anything the fragment method throws reaches RxJava
        // unchanged.
        PaymentPasswordFragment._lambda$initObservable$6((Throwable) obj);
    }
}
