/*
 * RxJava Consumer holding one LiveCardDialogFragment; each value is cast to String and passed,
 * together with that fragment, to the static initObservable19.
 */
package com.pelvilor.sugar.dialog;

import io.reactivex.functions.Consumer;

public final class InitObservable19Consumer implements Consumer {
    private final LiveCardDialogFragment fragment;

    public InitObservable19Consumer(LiveCardDialogFragment liveCardDialogFragment) {
        this.fragment = liveCardDialogFragment;
    }

    @Override
    public final void accept(Object o) throws Exception {
        LiveCardDialogFragment.initObservable19(this.fragment, (String) o);
    }
}
