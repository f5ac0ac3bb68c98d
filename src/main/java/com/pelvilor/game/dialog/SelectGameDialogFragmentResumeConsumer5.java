/*
 * RxJava Consumer bound to one SelectGameDialogFragment. Each emitted Integer is passed, together
 * with that fragment, to _lambda$onResume$5.
 */
package com.pelvilor.game.dialog;

import io.reactivex.functions.Consumer;

public final class SelectGameDialogFragmentResumeConsumer5 implements Consumer {
    private final SelectGameDialogFragment fragment;

    public SelectGameDialogFragmentResumeConsumer5(SelectGameDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // A non-Integer emission fails this cast with ClassCastException.
        SelectGameDialogFragment._lambda$onResume$5(this.fragment, (Integer) obj);
    }
}
