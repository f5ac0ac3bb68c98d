/*
 * RxJava Consumer tied to one LiveCardDialogFragment; each value is cast to the common StateData
 * type and passed with that fragment to the static initObservable24.
 */
package com.pelvilor.sugar.dialog;

import com.pelvilor.common.StateData;

import io.reactivex.functions.Consumer;

public final class InitObservable24Consumer implements Consumer {
    private final LiveCardDialogFragment fragment;

    public InitObservable24Consumer(LiveCardDialogFragment liveCardDialogFragment) {
        this.fragment = liveCardDialogFragment;
    }

    @Override
    public final void accept(Object o) throws Exception {
        LiveCardDialogFragment.initObservable24(this.fragment, (StateData) o);
    }
}
