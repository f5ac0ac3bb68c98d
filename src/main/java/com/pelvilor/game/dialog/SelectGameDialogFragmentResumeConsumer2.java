/*
 * RxJava Consumer bound to one SelectGameDialogFragment. Each emitted value is forwarded uncast,
 * together with the fragment, to _lambda$onResume$2.
 */
package com.pelvilor.game.dialog;

import io.reactivex.functions.Consumer;

public final class SelectGameDialogFragmentResumeConsumer2 implements Consumer {
    private final SelectGameDialogFragment fragment;

    public SelectGameDialogFragmentResumeConsumer2(SelectGameDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        SelectGameDialogFragment._lambda$onResume$2(this.fragment, obj);
    }
}
