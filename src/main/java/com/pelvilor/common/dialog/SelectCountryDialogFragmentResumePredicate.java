/*
 * Stateless RxJava Predicate over Integer values that delegates to a static
 * SelectCountryDialogFragment method; it holds no fragment, so one shared INSTANCE serves every
 * dialog.
 */
package com.pelvilor.common.dialog;

import io.reactivex.functions.Predicate;

public final class SelectCountryDialogFragmentResumePredicate implements Predicate {
    public final static SelectCountryDialogFragmentResumePredicate INSTANCE = new SelectCountryDialogFragmentResumePredicate();

    private SelectCountryDialogFragmentResumePredicate() {}

    @Override
    public final boolean test(Object o) throws Exception {
        return SelectCountryDialogFragment._lambda$onResume$0((Integer) o);
    }
}
