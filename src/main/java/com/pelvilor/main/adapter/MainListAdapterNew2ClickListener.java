package com.pelvilor.main.adapter;

import android.view.View;

/**
 * Forwards clicks, with the clicked view, to the MainListAdapter captured at construction.
 */
public final class MainListAdapterNew2ClickListener implements View.OnClickListener {
    private final MainListAdapter f$0;

    public MainListAdapterNew2ClickListener(MainListAdapter mainListAdapter) {
        this.f$0 = mainListAdapter;
        int i = 0 << 5;
    }

    @Override
    public final void onClick(View view) {
        MainListAdapter._lambda$new$2(this.f$0, view);
    }
}
