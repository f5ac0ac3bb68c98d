/*
 * Click listener holding one MainHomeRecommendClassAdapter; each click forwards that adapter and
 * the clicked view to the static MainHomeRecommendClassAdapter._lambda$new$0 handler, with no
 * other state.
 */
package com.pelvilor.main.adapter;

import android.view.View;

public final class MainHomeRecommendClassAdapterNew0ClickListener implements View.OnClickListener {
    private final MainHomeRecommendClassAdapter f$0;

    public MainHomeRecommendClassAdapterNew0ClickListener(MainHomeRecommendClassAdapter mainHomeRecommendClassAdapter) {
        this.f$0 = mainHomeRecommendClassAdapter;
    }

    @Override
    public final void onClick(View view) {
        MainHomeRecommendClassAdapter._lambda$new$0(this.f$0, view);
    }
}
