/*
 * Stateless Function, used through its single shared INSTANCE, that maps each RxBinding
 * TextViewTextChangeEvent to the result of AgencyBind._lambda$initObservable$8.
 */
package com.pelvilor.main.framents;

import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;

import io.reactivex.functions.Function;

public final class _$$Lambda$AgencyBind$6i6yrFCA1zSoT9pTBtxeFhAuFto implements Function {
    /**
     * No fields are captured, so one instance can serve every caller, and the private constructor
     * keeps others from making more.
     */
    public static final _$$Lambda$AgencyBind$6i6yrFCA1zSoT9pTBtxeFhAuFto INSTANCE = new _$$Lambda$AgencyBind$6i6yrFCA1zSoT9pTBtxeFhAuFto();

    private _$$Lambda$AgencyBind$6i6yrFCA1zSoT9pTBtxeFhAuFto() {
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        // A non-event item throws ClassCastException here.
        return AgencyBind._lambda$initObservable$8((TextViewTextChangeEvent) obj);
    }
}
