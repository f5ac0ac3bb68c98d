/*
 * Click listener holding one MainHomeRecommendAdapter; each click forwards that adapter and the
 * clicked view to the static MainHomeRecommendAdapter._lambda$new$0 handler.
 */
package com.pelvilor.main.adapter;

import android.view.View;

public final class MainHomeRecommendAdapterNew0ClickListener implements View.OnClickListener {
    private final MainHomeRecommendAdapter f$0;

    public MainHomeRecommendAdapterNew0ClickListener(MainHomeRecommendAdapter mainHomeRecommendAdapter) {
        this.f$0 = mainHomeRecommendAdapter;
    }

    @Override
    public final void onClick(View view) {
        MainHomeRecommendAdapter._lambda$new$0(this.f$0, view);
    }
}
