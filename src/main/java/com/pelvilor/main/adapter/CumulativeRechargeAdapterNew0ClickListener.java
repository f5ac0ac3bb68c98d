/*
 * Click listener holding one CumulativeRechargeAdapter; each click forwards that adapter and the
 * clicked view to the static CumulativeRechargeAdapter._lambda$new$0 handler, keeping no other
 * state.
 */
package com.pelvilor.main.adapter;

import android.view.View;

public final class CumulativeRechargeAdapterNew0ClickListener implements View.OnClickListener {
    private final CumulativeRechargeAdapter f$0;

    public CumulativeRechargeAdapterNew0ClickListener(CumulativeRechargeAdapter cumulativeRechargeAdapter) {
        this.f$0 = cumulativeRechargeAdapter;
    }

    @Override
    public final void onClick(View view) {
        CumulativeRechargeAdapter._lambda$new$0(this.f$0, view);
    }
}
