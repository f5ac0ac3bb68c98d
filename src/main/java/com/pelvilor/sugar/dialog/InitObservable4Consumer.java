/*
 * RxJava Consumer holding one LiveCardDialogFragment; each value is cast to Boolean and passed,
 * together with that fragment, to the static initObservable4.
 */
package com.pelvilor.sugar.dialog;

import io.reactivex.functions.Consumer;

public final class InitObservable4Consumer implements Consumer {
    private final LiveCardDialogFragment fragment;

    public InitObservable4Consumer(LiveCardDialogFragment liveCardDialogFragment) {
        this.fragment = liveCardDialogFragment;
    }

    @Override
    public final void accept(Object o) throws Exception {
        LiveCardDialogFragment.initObservable4(this.fragment, (Boolean) o);
    }
}
