/*
 * Stateless Function, used through its single shared INSTANCE, that maps each RxBinding
 * TextViewTextChangeEvent to the result of AgencyBind._lambda$initObservable$11.
 */
package com.pelvilor.main.framents;

import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;

import io.reactivex.functions.Function;

public final class _$$Lambda$AgencyBind$F6TD7OtSNxF6Iboy5ioRyWvCkHE implements Function {
    /**
     * No fields are captured, so one instance serves every caller, and the private constructor
     * keeps others from making more.
     */
    public static final _$$Lambda$AgencyBind$F6TD7OtSNxF6Iboy5ioRyWvCkHE INSTANCE = new _$$Lambda$AgencyBind$F6TD7OtSNxF6Iboy5ioRyWvCkHE();

    private _$$Lambda$AgencyBind$F6TD7OtSNxF6Iboy5ioRyWvCkHE() {
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        // A non-event item throws ClassCastException here.
        return AgencyBind._lambda$initObservable$11((TextViewTextChangeEvent) obj);
    }
}
