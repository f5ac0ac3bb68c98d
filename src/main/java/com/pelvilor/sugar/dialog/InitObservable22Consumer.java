/*
 * RxJava Consumer holding one LiveCardDialogFragment; each value is cast to String and passed,
 * together with that fragment, to the static initObservable22.
 */
package com.pelvilor.sugar.dialog;

import io.reactivex.functions.Consumer;

public final class InitObservable22Consumer implements Consumer {
    private final LiveCardDialogFragment fragment;

    public InitObservable22Consumer(LiveCardDialogFragment liveCardDialogFragment) {
        this.fragment = liveCardDialogFragment;
    }

    @Override
    public final void accept(Object o) throws Exception {
        LiveCardDialogFragment.initObservable22(this.fragment, (String) o);
    }
}
