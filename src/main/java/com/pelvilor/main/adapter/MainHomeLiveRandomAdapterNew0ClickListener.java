/*
 * Click listener holding one MainHomeLiveRandomAdapter; each click forwards that adapter and the
 * clicked view to the static MainHomeLiveRandomAdapter._lambda$new$0 handler.
 */
package com.pelvilor.main.adapter;

import android.view.View;

public final class MainHomeLiveRandomAdapterNew0ClickListener implements View.OnClickListener {
    private final MainHomeLiveRandomAdapter f$0;

    public MainHomeLiveRandomAdapterNew0ClickListener(MainHomeLiveRandomAdapter mainHomeLiveRandomAdapter) {
        this.f$0 = mainHomeLiveRandomAdapter;
    }

    @Override
    public final void onClick(View view) {
        MainHomeLiveRandomAdapter._lambda$new$0(this.f$0, view);
    }
}
