/*
 * RxJava Consumer bound to one LiveCardDialogFragment; it passes each value uncast, with the
 * fragment, to initObservable2, so any element type gets through here.
 */
package com.pelvilor.sugar.dialog;

import io.reactivex.functions.Consumer;

public final class InitObservable2Consumer implements Consumer {
    private final LiveCardDialogFragment fragment;

    public InitObservable2Consumer(LiveCardDialogFragment liveCardDialogFragment) {
        this.fragment = liveCardDialogFragment;
    }

    @Override
    public final void accept(Object o) throws Exception {
        LiveCardDialogFragment.initObservable2(this.fragment, o);
    }
}
