/*
 * Click listener holding one MainHomeLiveRecomAdapter; each click forwards that adapter and the
 * clicked view to the static MainHomeLiveRecomAdapter._lambda$new$0 handler.
 */
package com.pelvilor.main.adapter;

import android.view.View;

public final class MainHomeLiveRecomAdapterNew0ClickListener implements View.OnClickListener {
    private final MainHomeLiveRecomAdapter f$0;

    public MainHomeLiveRecomAdapterNew0ClickListener(MainHomeLiveRecomAdapter mainHomeLiveRecomAdapter) {
        this.f$0 = mainHomeLiveRecomAdapter;
    }

    @Override
    public final void onClick(View view) {
        MainHomeLiveRecomAdapter._lambda$new$0(this.f$0, view);
    }
}
