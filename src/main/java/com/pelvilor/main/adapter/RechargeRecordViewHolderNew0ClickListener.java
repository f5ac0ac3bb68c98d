/*
 * Click listener holding one RechargeRecordAdapter.Vh; each click forwards it and the clicked view
 * to the static RechargeRecordAdapter.Vh._lambda$new$0 handler.
 */
package com.pelvilor.main.adapter;

import android.view.View;

public final class RechargeRecordViewHolderNew0ClickListener implements View.OnClickListener {
    private final RechargeRecordAdapter.Vh f$0;

    public RechargeRecordViewHolderNew0ClickListener(RechargeRecordAdapter.Vh rechargeRecordViewHolder) {
        this.f$0 = rechargeRecordViewHolder;
    }

    @Override
    public final void onClick(View view) {
        RechargeRecordAdapter.Vh._lambda$new$0(this.f$0, view);
    }
}
