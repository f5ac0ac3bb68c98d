/*
 * RxJava Function bound to one LiveCardDialogFragment; apply casts its input to
 * LiveGetLiveIMNoteBean and returns initObservable18's result for that fragment and bean as the
 * mapped value.
 */
package com.pelvilor.sugar.dialog;

import com.pelvilor.sugar.bean.LiveGetLiveIMNoteBean;

import io.reactivex.functions.Function;

public final class InitObservable18Function implements Function {
    private final LiveCardDialogFragment fragment;

    public InitObservable18Function(LiveCardDialogFragment liveCardDialogFragment) {
        this.fragment = liveCardDialogFragment;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        return LiveCardDialogFragment.initObservable18(this.fragment, (LiveGetLiveIMNoteBean) obj);
    }
}
