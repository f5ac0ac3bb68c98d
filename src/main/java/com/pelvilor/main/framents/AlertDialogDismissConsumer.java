/*
 * Shared stateless java.util.function.Consumer that dismisses the AlertDialog it receives; any
 * other argument fails the cast with ClassCastException.
 */
package com.pelvilor.main.framents;

import android.support.v7.app.AlertDialog;

import java.util.function.Consumer;

public final class AlertDialogDismissConsumer implements Consumer {
    public static final AlertDialogDismissConsumer INSTANCE = new AlertDialogDismissConsumer();

    /**
     * Private, so INSTANCE is the only object.
     */
    private AlertDialogDismissConsumer() {
    }

    @Override // java.util.function.Consumer
    public final void accept(Object dialog) {
        ((AlertDialog) dialog).dismiss();
    }
}
