package com.pelvilor.main.adapter;

import android.view.View;

/**
 * Holds one MainListAdapter; the target adapter stays fixed once the listener is built.
 */
public final class MainListAdapterNew1ClickListener implements View.OnClickListener {
    private final MainListAdapter f$0;

    public MainListAdapterNew1ClickListener(MainListAdapter mainListAdapter) {
        this.f$0 = mainListAdapter;
    }

    @Override
    public final void onClick(View view) {
        MainListAdapter._lambda$new$1(this.f$0, view);
    }
}
