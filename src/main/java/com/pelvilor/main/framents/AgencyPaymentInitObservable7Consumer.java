/*
 * RxJava Consumer bound to one AgencyPayment that forwards each emitted CurrencyBean, with that
 * instance, to AgencyPayment._lambda$initObservable$7.
 */
package com.pelvilor.main.framents;

import com.pelvilor.common.bean.CurrencyBean;

import io.reactivex.functions.Consumer;

public final class AgencyPaymentInitObservable7Consumer implements Consumer {
    private final AgencyPayment agencyPayment;

    public AgencyPaymentInitObservable7Consumer(AgencyPayment agencyPayment) {
        this.agencyPayment = agencyPayment;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // Values that are not CurrencyBean fail this cast with ClassCastException before the
        // handler runs.
        AgencyPayment._lambda$initObservable$7(this.agencyPayment, (CurrencyBean) obj);
    }
}
