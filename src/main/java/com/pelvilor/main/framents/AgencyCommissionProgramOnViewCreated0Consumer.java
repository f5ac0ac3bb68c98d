/*
 * RxJava Consumer that passes each item, uncast, together with the AgencyCommissionProgram
 * captured at construction, to AgencyCommissionProgram._lambda$onViewCreated$0.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class AgencyCommissionProgramOnViewCreated0Consumer implements Consumer {
    /**
     * Kept for the Consumer's whole lifetime, so the program stays reachable while this Consumer
     * is referenced.
     */
    private final AgencyCommissionProgram program;

    public AgencyCommissionProgramOnViewCreated0Consumer(AgencyCommissionProgram agencyCommissionProgram) {
        this.program = agencyCommissionProgram;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyCommissionProgram._lambda$onViewCreated$0(this.program, obj);
    }
}
