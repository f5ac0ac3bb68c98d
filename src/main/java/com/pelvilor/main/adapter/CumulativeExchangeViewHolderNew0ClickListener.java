/*
 * Click listener holding a CumulativeExchangeAdapter.Vh and a View fixed at construction; each
 * click passes both, plus the view actually clicked, to the static
 * CumulativeExchangeAdapter.Vh._lambda$new$0 handler.
 */
package com.pelvilor.main.adapter;

import android.view.View;

public final class CumulativeExchangeViewHolderNew0ClickListener implements View.OnClickListener {
    private final CumulativeExchangeAdapter.Vh f$0;
    private final View f$1;

    public CumulativeExchangeViewHolderNew0ClickListener(CumulativeExchangeAdapter.Vh cumulativeExchangeViewHolder, View view) {
        this.f$0 = cumulativeExchangeViewHolder;
        this.f$1 = view;
    }

    @Override
    public final void onClick(View view) {
        CumulativeExchangeAdapter.Vh._lambda$new$0(this.f$0, this.f$1, view);
    }
}
