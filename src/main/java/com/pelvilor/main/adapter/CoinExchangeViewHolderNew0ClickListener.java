/*
 * Click listener holding a CoinExchangeAdapter.Vh and a View fixed at construction; each click
 * passes both, plus the view actually clicked, to CoinExchangeAdapter.Vh._lambda$new$0.
 */
package com.pelvilor.main.adapter;

import android.view.View;

public final class CoinExchangeViewHolderNew0ClickListener implements View.OnClickListener {
    private final CoinExchangeAdapter.Vh f$0;
    private final View f$1;

    public CoinExchangeViewHolderNew0ClickListener(CoinExchangeAdapter.Vh coinExchangeViewHolder, View view) {
        this.f$0 = coinExchangeViewHolder;
        this.f$1 = view;
    }

    @Override
    public final void onClick(View view) {
        CoinExchangeAdapter.Vh._lambda$new$0(this.f$0, this.f$1, view);
    }
}
