/*
 * java.util.function.Consumer bound to one LiveCardDialogFragment; each element is cast to
 * LiveimItem and passed with that fragment to the static onData1.
 */
package com.pelvilor.sugar.dialog;

import com.pelvilor.common.bean.LiveimItem;

import java.util.function.Consumer;

public final class OnData1Consumer implements Consumer {
    private final LiveCardDialogFragment fragment;

    public OnData1Consumer(LiveCardDialogFragment liveCardDialogFragment) {
        this.fragment = liveCardDialogFragment;
    }

    @Override
    public final void accept(Object obj) {
        LiveCardDialogFragment.onData1(this.fragment, (LiveimItem) obj);
    }
}
