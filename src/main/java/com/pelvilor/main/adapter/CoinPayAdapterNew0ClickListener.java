package com.pelvilor.main.adapter;

import android.view.View;

/**
 * Hands the clicked view to the CoinPayAdapter it was created with.
 */
public final class CoinPayAdapterNew0ClickListener implements View.OnClickListener {
    private final CoinPayAdapter f$0;

    public CoinPayAdapterNew0ClickListener(CoinPayAdapter coinPayAdapter) {
        this.f$0 = coinPayAdapter;
    }

    @Override
    public final void onClick(View view) {
        CoinPayAdapter._lambda$new$0(this.f$0, view);
    }
}
