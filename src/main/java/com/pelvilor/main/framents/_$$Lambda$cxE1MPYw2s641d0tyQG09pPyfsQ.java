package com.pelvilor.main.framents;

import android.support.v7.app.AlertDialog;

import java.util.function.Consumer;

/**
 * Only the support-library AlertDialog passes this cast; a plain Dialog throws ClassCastException.
 */
public final class _$$Lambda$cxE1MPYw2s641d0tyQG09pPyfsQ implements Consumer {
    public static final _$$Lambda$cxE1MPYw2s641d0tyQG09pPyfsQ INSTANCE = new _$$Lambda$cxE1MPYw2s641d0tyQG09pPyfsQ();

    private _$$Lambda$cxE1MPYw2s641d0tyQG09pPyfsQ() {
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        ((AlertDialog) obj).dismiss();
    }
}
