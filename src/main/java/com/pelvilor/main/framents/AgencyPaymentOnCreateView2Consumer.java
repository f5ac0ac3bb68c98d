/*
 * Stateless java.util.function.Consumer, not the RxJava one, so accept cannot throw checked
 * exceptions; it passes each View to AgencyPayment._lambda$onCreateView$2.
 */
package com.pelvilor.main.framents;

import android.view.View;

import java.util.function.Consumer;

/**
 * Shared INSTANCE suffices because nothing is captured.
 */
public final class AgencyPaymentOnCreateView2Consumer implements Consumer {
    public static final AgencyPaymentOnCreateView2Consumer INSTANCE = new AgencyPaymentOnCreateView2Consumer();

    private AgencyPaymentOnCreateView2Consumer() {
    }

    @Override
    public final void accept(Object obj) {
        AgencyPayment._lambda$onCreateView$2((View) obj);
    }
}
