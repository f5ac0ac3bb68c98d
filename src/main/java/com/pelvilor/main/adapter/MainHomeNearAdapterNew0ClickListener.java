/*
 * Click listener holding one MainHomeNearAdapter; each click forwards that adapter and the clicked
 * view to the static MainHomeNearAdapter._lambda$new$0 handler.
 */
package com.pelvilor.main.adapter;

import android.view.View;

public final class MainHomeNearAdapterNew0ClickListener implements View.OnClickListener {
    private final MainHomeNearAdapter f$0;

    public MainHomeNearAdapterNew0ClickListener(MainHomeNearAdapter mainHomeNearAdapter) {
        this.f$0 = mainHomeNearAdapter;
    }

    @Override
    public final void onClick(View view) {
        MainHomeNearAdapter._lambda$new$0(this.f$0, view);
    }
}
