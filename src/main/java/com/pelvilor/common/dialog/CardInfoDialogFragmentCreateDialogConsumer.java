/*
 * Binds one CardInfoDialogFragment to a java.util.function Consumer of Bundle, so each Bundle
 * delivered reaches that fragment's dialog-creation handler.
 */
package com.pelvilor.common.dialog;

import android.os.Bundle;

import java.util.function.Consumer;

public final class CardInfoDialogFragmentCreateDialogConsumer implements Consumer {
    private final CardInfoDialogFragment fragment;

    public CardInfoDialogFragmentCreateDialogConsumer(CardInfoDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object o) {
        // Nothing here checks for a null Bundle; it is passed through as is.
        CardInfoDialogFragment._lambda$onCreateDialog$16(fragment, (Bundle) o);
    }
}
