package com.pelvilor.main.adapter;

import android.view.View;

/**
 * Holds one MainHomeFollowAdapter; the clicked view arrives per call, so instances can be shared.
 */
public final class MainHomeFollowAdapterNew0ClickListener implements View.OnClickListener {
    private final MainHomeFollowAdapter f$0;

    public MainHomeFollowAdapterNew0ClickListener(MainHomeFollowAdapter mainHomeFollowAdapter) {
        this.f$0 = mainHomeFollowAdapter;
    }

    @Override
    public final void onClick(View view) {
        MainHomeFollowAdapter._lambda$new$0(this.f$0, view);
    }
}
