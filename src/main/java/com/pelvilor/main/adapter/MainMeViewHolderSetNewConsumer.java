/*
 * Consumer fixed to one visibility value; each accepted object is cast to View and passed with
 * that value to MainMeAdapter.Vh.setViewVisibility.
 */
package com.pelvilor.main.adapter;

import android.view.View;

import java.util.function.Consumer;

public final class MainMeViewHolderSetNewConsumer implements Consumer {
    private final int visibility;

    public MainMeViewHolderSetNewConsumer(int visibility) {
        this.visibility = visibility;
    }

    @Override
    public final void accept(Object obj) {
        MainMeAdapter.Vh.setViewVisibility(this.visibility, (View) obj);
    }
}
