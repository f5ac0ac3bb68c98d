/*
 * A View.OnClickListener that passes the clicked view and the MainHomeNearViewHolder captured at
 * construction to MainHomeNearViewHolder._lambda$init$0.
 */
package com.pelvilor.main.views;

import android.view.View;

public final class _$$Lambda$MainHomeNearViewHolder$dUlxR_aQRrly1ylmrxjjir4CwTU implements View.OnClickListener {
    private final MainHomeNearViewHolder f$0;

    public _$$Lambda$MainHomeNearViewHolder$dUlxR_aQRrly1ylmrxjjir4CwTU(MainHomeNearViewHolder mainHomeNearViewHolder) {
        this.f$0 = mainHomeNearViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view goes to the delegate unchanged.
        MainHomeNearViewHolder._lambda$init$0(this.f$0, view);
    }
}
