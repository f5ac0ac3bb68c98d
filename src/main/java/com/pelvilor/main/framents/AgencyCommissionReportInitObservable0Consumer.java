/*
 * RxJava Consumer that forwards each item, of any type and uncast, together with the
 * AgencyCommissionReport given at construction, to
 * AgencyCommissionReport._lambda$initObservable$0.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class AgencyCommissionReportInitObservable0Consumer implements Consumer {
    private final AgencyCommissionReport report;

    public AgencyCommissionReportInitObservable0Consumer(AgencyCommissionReport agencyCommissionReport) {
        this.report = agencyCommissionReport;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyCommissionReport._lambda$initObservable$0(this.report, obj);
    }
}
