/*
 * Second stateless Integer predicate for the country dialog's resume streams; it calls a different
 * static test than SelectCountryDialogFragmentResumePredicate, so the two filters cannot be
 * swapped.
 */
package com.pelvilor.common.dialog;

import io.reactivex.functions.Predicate;

public final class SelectCountryDialogFragmentResumePredicateTwo implements Predicate {
    public final static SelectCountryDialogFragmentResumePredicateTwo INSTANCE = new SelectCountryDialogFragmentResumePredicateTwo();

    private SelectCountryDialogFragmentResumePredicateTwo() {}

    @Override
    public final boolean test(Object o) throws Exception {
        return SelectCountryDialogFragment._lambda$onResume$2((Integer) o);
    }
}
