/*
 * Shared stateless java.util.function.Consumer that shows the AlertDialog it receives; any other
 * argument fails the cast with ClassCastException.
 */
package com.pelvilor.main.framents;

import android.support.v7.app.AlertDialog;

import java.util.function.Consumer;

public final class AlertDialogShowConsumer implements Consumer {
    public static final AlertDialogShowConsumer INSTANCE = new AlertDialogShowConsumer();

    /**
     * Private, so INSTANCE is the only object.
     */
    private AlertDialogShowConsumer() {
    }

    @Override // java.util.function.Consumer
    public final void accept(Object dialog) {
        ((AlertDialog) dialog).show();
    }
}
