/*
 * RxJava Consumer holding one LiveCardDialogFragment; each value is cast to Boolean and passed,
 * along with that fragment, to the static initObservable13.
 */
package com.pelvilor.sugar.dialog;

import io.reactivex.functions.Consumer;

public final class InitObservable13Consumer implements Consumer {
    private final LiveCardDialogFragment fragment;

    public InitObservable13Consumer(LiveCardDialogFragment liveCardDialogFragment) {
        this.fragment = liveCardDialogFragment;
    }

    @Override
    public final void accept(Object o) throws Exception {
        LiveCardDialogFragment.initObservable13(this.fragment, (Boolean) o);
    }
}
