/*
 * Stateless java.util.function Predicate over KeyValueBean items, usable with stream filtering or
 * removeIf, that delegates each test to a static SelectCountryDialogFragment method.
 */
package com.pelvilor.common.dialog;

import com.pelvilor.common.bean.KeyValueBean;

import java.util.function.Predicate;

public final class SelectCountryDialogFragmentUpdateDataPredicate implements Predicate {
    public final static SelectCountryDialogFragmentUpdateDataPredicate INSTANCE = new SelectCountryDialogFragmentUpdateDataPredicate();

    private SelectCountryDialogFragmentUpdateDataPredicate() {}

    @Override
    public final boolean test(Object obj) {
        // An item of any type other than KeyValueBean fails this cast with ClassCastException.
        return SelectCountryDialogFragment._lambda$updateData$5((KeyValueBean) obj);
    }
}
