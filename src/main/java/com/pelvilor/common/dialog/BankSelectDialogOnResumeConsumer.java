/*
 * Adapts an RxJava Consumer of Integer values to a static BankSelectDialog handler, passing along
 * the one dialog captured at construction.
 */
package com.pelvilor.common.dialog;

import io.reactivex.functions.Consumer;

public final class BankSelectDialogOnResumeConsumer implements Consumer {
    private final BankSelectDialog dialog;

    public BankSelectDialogOnResumeConsumer(BankSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void accept(Object o) throws Exception {
        // An item that is not an Integer fails this cast with ClassCastException before the
        // handler runs.
        BankSelectDialog._lambda$onResume$1(dialog, (Integer) o);
    }
}
