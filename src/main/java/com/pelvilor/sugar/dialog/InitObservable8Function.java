/*
 * RxJava Function bound to one LiveCardDialogFragment; apply casts its input to Boolean and
 * returns initObservable8's result for that fragment and flag.
 */
package com.pelvilor.sugar.dialog;

import io.reactivex.functions.Function;

public final class InitObservable8Function implements Function {
    private final LiveCardDialogFragment fragment;

    public InitObservable8Function(LiveCardDialogFragment liveCardDialogFragment) {
        this.fragment = liveCardDialogFragment;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        return LiveCardDialogFragment.initObservable8(this.fragment, (Boolean) o);
    }
}
