/*
 * RxJava Consumer bound to one SelectCountryDialogFragment that forwards each Integer to a handler
 * also given that fragment; SelectCountryDialogFragmentResumeConsumerThree targets a different
 * handler.
 */
package com.pelvilor.common.dialog;

import io.reactivex.functions.Consumer;

public final class SelectCountryDialogFragmentResumeConsumer implements Consumer {
    private final SelectCountryDialogFragment fragment;

    public SelectCountryDialogFragmentResumeConsumer(SelectCountryDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object o) throws Exception {
        SelectCountryDialogFragment._lambda$onResume$1(fragment, (Integer) o);
    }
}
