/*
 * RxJava Consumer bound to one LiveCardDialogFragment; each received value is cast to Throwable
 * and handed, with that fragment, to the static initObservable10.
 */
package com.pelvilor.sugar.dialog;

import io.reactivex.functions.Consumer;

public final class InitObservable10Consumer implements Consumer {
    private final LiveCardDialogFragment fragment;

    public InitObservable10Consumer(LiveCardDialogFragment liveCardDialogFragment) {
        this.fragment = liveCardDialogFragment;
    }

    @Override
    public final void accept(Object o) throws Exception {
        LiveCardDialogFragment.initObservable10(this.fragment, (Throwable) o);
    }
}
