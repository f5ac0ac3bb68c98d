/*
 * RxJava Consumer bound to one SelectGameDialogFragment. Each emitted item is cast to
 * SelectGameDialogFragment.GameData and handed to _lambda$onResume$4.
 */
package com.pelvilor.game.dialog;

import io.reactivex.functions.Consumer;

public final class SelectGameDialogFragmentResumeConsumer4 implements Consumer {
    private final SelectGameDialogFragment fragment;

    public SelectGameDialogFragmentResumeConsumer4(SelectGameDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // An emission of any other type fails this cast with ClassCastException.
        SelectGameDialogFragment._lambda$onResume$4(this.fragment, (SelectGameDialogFragment.GameData) obj);
    }
}
