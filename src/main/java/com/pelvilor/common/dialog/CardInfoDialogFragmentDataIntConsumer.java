/*
 * Primitive IntConsumer tied to one fragment; taking int rather than Integer avoids boxing, and
 * each value goes to the fragment's data handler.
 */
package com.pelvilor.common.dialog;

import java.util.function.IntConsumer;

public final class CardInfoDialogFragmentDataIntConsumer implements IntConsumer {
    private final CardInfoDialogFragment fragment;

    public CardInfoDialogFragmentDataIntConsumer(CardInfoDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(int i) {
        CardInfoDialogFragment._lambda$onData$18(fragment, i);
    }
}
