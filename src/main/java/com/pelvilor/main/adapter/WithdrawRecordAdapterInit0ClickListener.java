/*
 * Click listener holding one WithdrawRecordAdapter; each click forwards that adapter and the
 * clicked view to the static WithdrawRecordAdapter._lambda$init$0 handler.
 */
package com.pelvilor.main.adapter;

import android.view.View;

public final class WithdrawRecordAdapterInit0ClickListener implements View.OnClickListener {
    private final WithdrawRecordAdapter f$0;

    public WithdrawRecordAdapterInit0ClickListener(WithdrawRecordAdapter withdrawRecordAdapter) {
        this.f$0 = withdrawRecordAdapter;
    }

    @Override
    public final void onClick(View view) {
        WithdrawRecordAdapter._lambda$init$0(this.f$0, view);
    }
}
