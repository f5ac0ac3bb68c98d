/*
 * Stateless RxJava Predicate over Integer values that defers the test to a static BankSelectDialog
 * method, so one shared INSTANCE serves every subscription.
 */
package com.pelvilor.common.dialog;

import io.reactivex.functions.Predicate;

public final class BankSelectDialogOnResumePredicate implements Predicate {
    public final static BankSelectDialogOnResumePredicate INSTANCE = new BankSelectDialogOnResumePredicate();

    /**
     * Private, so INSTANCE stays the only object of this type.
     */
    private BankSelectDialogOnResumePredicate() {}

    @Override
    public final boolean test(Object o) throws Exception {
        return BankSelectDialog._lambda$onResume$0((Integer) o);
    }
}
