/*
 * RxJava Consumer bound to one SelectGameDialogFragment. Each emitted value is forwarded uncast,
 * together with the fragment, to _lambda$onResume$3.
 */
package com.pelvilor.game.dialog;

import io.reactivex.functions.Consumer;

public final class SelectGameDialogFragmentResumeConsumer3 implements Consumer {
    private final SelectGameDialogFragment fragment;

    public SelectGameDialogFragmentResumeConsumer3(SelectGameDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        SelectGameDialogFragment._lambda$onResume$3(this.fragment, obj);
    }
}
