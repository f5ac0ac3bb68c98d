/*
 * java.util.function.Consumer, not the RxJava one, shared as one stateless INSTANCE, that hands
 * each View it gets to AgencyChargeRecord._lambda$onCreateView$0.
 */
package com.pelvilor.main.framents;

import android.view.View;

import java.util.function.Consumer;

public final class _$$Lambda$AgencyChargeRecord$SqSZ5_TLdJRL_aTqetlgToIEhW4 implements Consumer {
    public static final _$$Lambda$AgencyChargeRecord$SqSZ5_TLdJRL_aTqetlgToIEhW4 INSTANCE = new _$$Lambda$AgencyChargeRecord$SqSZ5_TLdJRL_aTqetlgToIEhW4();

    private _$$Lambda$AgencyChargeRecord$SqSZ5_TLdJRL_aTqetlgToIEhW4() {
    }

    @Override
    public final void accept(Object obj) {
        // Unlike the RxJava Consumer, this accept declares no checked exception, and a non-View
        // item throws ClassCastException.
        AgencyChargeRecord._lambda$onCreateView$0((View) obj);
    }
}
