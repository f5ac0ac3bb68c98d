/*
 * Click listener holding one RechargeRecordAdapter; each click forwards that adapter and the
 * clicked view to the static RechargeRecordAdapter._lambda$init$0 handler.
 */
package com.pelvilor.main.adapter;

import android.view.View;

public final class RechargeRecordAdapterInit0ClickListener implements View.OnClickListener {
    private final RechargeRecordAdapter f$0;

    public RechargeRecordAdapterInit0ClickListener(RechargeRecordAdapter rechargeRecordAdapter) {
        this.f$0 = rechargeRecordAdapter;
    }

    @Override
    public final void onClick(View view) {
        RechargeRecordAdapter._lambda$init$0(this.f$0, view);
    }
}
