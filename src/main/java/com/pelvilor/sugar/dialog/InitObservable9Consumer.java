/*
 * RxJava Consumer holding one LiveCardDialogFragment; each value is cast to LiveGetLiveIMNoteBean
 * and passed, together with that fragment, to the static initObservable9.
 */
package com.pelvilor.sugar.dialog;

import com.pelvilor.sugar.bean.LiveGetLiveIMNoteBean;

import io.reactivex.functions.Consumer;

public final class InitObservable9Consumer implements Consumer {
    private final LiveCardDialogFragment fragment;

    public InitObservable9Consumer(LiveCardDialogFragment liveCardDialogFragment) {
        this.fragment = liveCardDialogFragment;
    }

    @Override
    public final void accept(Object o) throws Exception {
        LiveCardDialogFragment.initObservable9(this.fragment, (LiveGetLiveIMNoteBean) o);
    }
}
