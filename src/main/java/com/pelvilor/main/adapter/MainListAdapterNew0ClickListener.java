package com.pelvilor.main.adapter;

import android.view.View;

/**
 * Hands each clicked view to the MainListAdapter this listener was created with.
 */
public final class MainListAdapterNew0ClickListener implements View.OnClickListener {
    private final MainListAdapter f$0;

    public MainListAdapterNew0ClickListener(MainListAdapter mainListAdapter) {
        this.f$0 = mainListAdapter;
    }

    @Override
    public final void onClick(View view) {
        MainListAdapter._lambda$new$0(this.f$0, view);
    }
}
