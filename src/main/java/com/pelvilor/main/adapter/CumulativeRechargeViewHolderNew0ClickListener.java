/*
 * Click listener holding a CumulativeRechargeAdapter.Vh and a View fixed at construction; each
 * click passes both, plus the view actually clicked, to the static
 * CumulativeRechargeAdapter.Vh._lambda$new$0 handler.
 */
package com.pelvilor.main.adapter;

import android.view.View;

public final class CumulativeRechargeViewHolderNew0ClickListener implements View.OnClickListener {
    private final CumulativeRechargeAdapter.Vh f$0;
    private final View f$1;

    public CumulativeRechargeViewHolderNew0ClickListener(CumulativeRechargeAdapter.Vh cumulativeRechargeViewHolder, View view) {
        this.f$0 = cumulativeRechargeViewHolder;
        this.f$1 = view;
    }

    @Override
    public final void onClick(View view) {
        CumulativeRechargeAdapter.Vh._lambda$new$0(this.f$0, this.f$1, view);
    }
}
