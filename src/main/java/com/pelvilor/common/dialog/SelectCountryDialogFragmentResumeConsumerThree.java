/*
 * Fragment-bound Integer consumer like SelectCountryDialogFragmentResumeConsumer but calling a
 * different static handler, so each of the two resume streams needs its own consumer.
 */
package com.pelvilor.common.dialog;

import io.reactivex.functions.Consumer;

public final class SelectCountryDialogFragmentResumeConsumerThree implements Consumer {
    private final SelectCountryDialogFragment fragment;

    public SelectCountryDialogFragmentResumeConsumerThree(SelectCountryDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object o) throws Exception {
        SelectCountryDialogFragment._lambda$onResume$3(fragment, (Integer) o);
    }
}
