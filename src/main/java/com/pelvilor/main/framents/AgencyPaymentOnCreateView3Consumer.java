/*
 * Stateless java.util.function.Consumer, not the RxJava one, so accept cannot throw checked
 * exceptions; it passes each View to AgencyPayment._lambda$onCreateView$3.
 */
package com.pelvilor.main.framents;

import android.view.View;

import java.util.function.Consumer;

/**
 * Shared INSTANCE suffices because nothing is captured.
 */
public final class AgencyPaymentOnCreateView3Consumer implements Consumer {
    public static final AgencyPaymentOnCreateView3Consumer INSTANCE = new AgencyPaymentOnCreateView3Consumer();

    private AgencyPaymentOnCreateView3Consumer() {
    }

    @Override
    public final void accept(Object obj) {
        AgencyPayment._lambda$onCreateView$3((View) obj);
    }
}
