/*
 * Stateless java.util.function.Consumer, not the RxJava one, so accept cannot throw checked
 * exceptions; it passes each View to AgencyPayment._lambda$onCreateView$0.
 */
package com.pelvilor.main.framents;

import android.view.View;

import java.util.function.Consumer;

/**
 * Shared INSTANCE suffices because nothing is captured.
 */
public final class AgencyPaymentOnCreateView0Consumer implements Consumer {
    public static final AgencyPaymentOnCreateView0Consumer INSTANCE = new AgencyPaymentOnCreateView0Consumer();

    private AgencyPaymentOnCreateView0Consumer() {
    }

    @Override
    public final void accept(Object obj) {
        AgencyPayment._lambda$onCreateView$0((View) obj);
    }
}
