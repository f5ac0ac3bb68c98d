/*
 * Click listener holding one CoinExchangeAdapter; each click forwards that adapter and the clicked
 * view to the static CoinExchangeAdapter._lambda$new$0 handler.
 */
package com.pelvilor.main.adapter;

import android.view.View;

public final class CoinExchangeAdapterNew0ClickListener implements View.OnClickListener {
    private final CoinExchangeAdapter f$0;

    public CoinExchangeAdapterNew0ClickListener(CoinExchangeAdapter coinExchangeAdapter) {
        this.f$0 = coinExchangeAdapter;
    }

    @Override
    public final void onClick(View view) {
        CoinExchangeAdapter._lambda$new$0(this.f$0, view);
    }
}
