/*
 * java.util.function.Consumer, not the RxJava one, bound to one LiveCardDialogFragment; each value
 * is cast to Bundle and passed with the fragment to loadData25.
 */
package com.pelvilor.sugar.dialog;

import android.os.Bundle;

import java.util.function.Consumer;

public final class LoadData25Consumer implements Consumer {
    private final LiveCardDialogFragment fragment;

    public LoadData25Consumer(LiveCardDialogFragment liveCardDialogFragment) {
        this.fragment = liveCardDialogFragment;
    }

    @Override
    public final void accept(Object obj) {
        LiveCardDialogFragment.loadData25(this.fragment, (Bundle) obj);
    }
}
