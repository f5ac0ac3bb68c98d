/*
 * Click listener holding one CumulativeExchangeAdapter; each click forwards that adapter and the
 * clicked view to the static CumulativeExchangeAdapter._lambda$new$0 handler, keeping no other
 * state.
 */
package com.pelvilor.main.adapter;

import android.view.View;

public final class CumulativeExchangeAdapterNew0ClickListener implements View.OnClickListener {
    private final CumulativeExchangeAdapter f$0;

    public CumulativeExchangeAdapterNew0ClickListener(CumulativeExchangeAdapter cumulativeExchangeAdapter) {
        this.f$0 = cumulativeExchangeAdapter;
    }

    @Override
    public final void onClick(View view) {
        CumulativeExchangeAdapter._lambda$new$0(this.f$0, view);
    }
}
