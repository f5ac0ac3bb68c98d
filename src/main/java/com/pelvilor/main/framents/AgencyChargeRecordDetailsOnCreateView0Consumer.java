/*
 * Stateless java.util.function.Consumer, not the RxJava one, that hands each View to
 * AgencyChargeRecordDetails._lambda$onCreateView$0; callers reuse INSTANCE, and a non-View
 * argument throws ClassCastException.
 */
package com.pelvilor.main.framents;

import android.view.View;

import java.util.function.Consumer;

public final class AgencyChargeRecordDetailsOnCreateView0Consumer implements Consumer {
    public static final AgencyChargeRecordDetailsOnCreateView0Consumer INSTANCE = new AgencyChargeRecordDetailsOnCreateView0Consumer();

    private AgencyChargeRecordDetailsOnCreateView0Consumer() {
    }

    @Override
    public final void accept(Object obj) {
        AgencyChargeRecordDetails._lambda$onCreateView$0((View) obj);
    }
}
