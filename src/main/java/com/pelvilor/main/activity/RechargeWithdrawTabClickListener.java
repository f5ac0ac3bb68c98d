package com.pelvilor.main.activity;

import android.view.View;

/**
 * 描述: tab选择回调
 */
public final class RechargeWithdrawTabClickListener implements View.OnClickListener {

    private final RechargeWithdrawActivity$2 owner;
    /**
     * Each tab gets its own listener, so position identifies the clicked tab.
     */
    private final int position;

    public RechargeWithdrawTabClickListener(RechargeWithdrawActivity$2 owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        RechargeWithdrawActivity$2.lambdaGetTitleView(owner, position, view);
    }
}
