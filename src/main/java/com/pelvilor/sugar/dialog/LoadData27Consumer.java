/*
 * RxJava Consumer bound to one LiveCardDialogFragment; each received value is cast to Throwable
 * and handed with the fragment to loadData27.
 */
package com.pelvilor.sugar.dialog;

import io.reactivex.functions.Consumer;

public final class LoadData27Consumer implements Consumer {
    private final LiveCardDialogFragment fragment;

    public LoadData27Consumer(LiveCardDialogFragment liveCardDialogFragment) {
        this.fragment = liveCardDialogFragment;
    }

    @Override
    public final void accept(Object o) throws Exception {
        LiveCardDialogFragment.loadData27(this.fragment, (Throwable) o);
    }
}
