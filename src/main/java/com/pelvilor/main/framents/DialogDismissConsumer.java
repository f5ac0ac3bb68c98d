/*
 * Shared stateless java.util.function.Consumer that dismisses the android.app.Dialog it receives,
 * so it accepts any Dialog subclass.
 */
package com.pelvilor.main.framents;

import android.app.Dialog;

import java.util.function.Consumer;

public final class DialogDismissConsumer implements Consumer {
    public static final DialogDismissConsumer INSTANCE = new DialogDismissConsumer();

    private DialogDismissConsumer() {
    }

    @Override // java.util.function.Consumer
    public final void accept(Object dialog) {
        ((Dialog) dialog).dismiss();
    }
}
