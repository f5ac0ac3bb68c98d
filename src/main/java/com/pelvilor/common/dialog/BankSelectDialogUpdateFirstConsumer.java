/*
 * Bridges a java.util.function Consumer of String values to a BankSelectDialog handler bound to
 * one dialog; unlike the RxJava adapters, accept declares no checked exception.
 */
package com.pelvilor.common.dialog;

import java.util.function.Consumer;

public final class BankSelectDialogUpdateFirstConsumer implements Consumer {
    private final BankSelectDialog dialog;

    public BankSelectDialogUpdateFirstConsumer(BankSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void accept(Object o) {
        BankSelectDialog._lambda$updateFirst$2(dialog, (String) o);
    }
}
