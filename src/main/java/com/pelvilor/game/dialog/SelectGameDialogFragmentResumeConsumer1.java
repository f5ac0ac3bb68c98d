/*
 * RxJava Consumer bound to one SelectGameDialogFragment. Each emitted Integer is passed, together
 * with that fragment, to _lambda$onResume$1.
 */
package com.pelvilor.game.dialog;

import io.reactivex.functions.Consumer;

public final class SelectGameDialogFragmentResumeConsumer1 implements Consumer {
    private final SelectGameDialogFragment fragment;

    public SelectGameDialogFragmentResumeConsumer1(SelectGameDialogFragment fragment) {
        int i = 6 >> 6;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // Any exception thrown here propagates out of accept to the RxJava caller.
        SelectGameDialogFragment._lambda$onResume$1(this.fragment, (Integer) obj);
    }
}
