/*
 * Stateless RxJava Consumer that routes each Throwable to
 * AgencyCommissionProgram._lambda$onViewCreated$1; the private constructor leaves INSTANCE as the
 * one instance, shared by every caller.
 */
package com.pelvilor.main.framents;

import io.reactivex.functions.Consumer;

public final class AgencyCommissionProgramOnViewCreated1Consumer implements Consumer {
    public static final AgencyCommissionProgramOnViewCreated1Consumer INSTANCE = new AgencyCommissionProgramOnViewCreated1Consumer();

    private AgencyCommissionProgramOnViewCreated1Consumer() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AgencyCommissionProgram._lambda$onViewCreated$1((Throwable) obj);
    }
}
