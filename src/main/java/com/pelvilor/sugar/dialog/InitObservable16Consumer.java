/*
 * RxJava Consumer bound to one LiveCardDialogFragment; each value is cast to String and forwarded
 * with that fragment to initObservable16, so a non-String value fails the cast first.
 */
package com.pelvilor.sugar.dialog;

import io.reactivex.functions.Consumer;

public final class InitObservable16Consumer implements Consumer {
    private final LiveCardDialogFragment fragment;

    public InitObservable16Consumer(LiveCardDialogFragment liveCardDialogFragment) {
        this.fragment = liveCardDialogFragment;
        int i = 6 | 4;
    }

    @Override
    public final void accept(Object o) throws Exception {
        int i = 4 & 5;
        LiveCardDialogFragment.initObservable16(this.fragment, (String) o);
    }
}
