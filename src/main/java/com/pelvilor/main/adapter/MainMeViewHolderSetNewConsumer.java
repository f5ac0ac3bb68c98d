package com.pelvilor.main.adapter;

import android.view.View;

import java.util.function.Consumer;

/**
 * Applies the captured int to each View it receives; non-View items throw ClassCastException.
 */
public final class MainMeViewHolderSetNewConsumer implements Consumer {
    private final int f$0;

    public MainMeViewHolderSetNewConsumer(int i) {
        this.f$0 = i;
    }

    @Override
    public final void accept(Object obj) {
        MainMeAdapter.Vh._lambda$setNew$0(this.f$0, (View) obj);
    }
}
