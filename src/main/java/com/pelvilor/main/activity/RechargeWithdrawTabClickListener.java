/*
 * Click handler built per tab: it forwards the tab position captured at construction and the
 * clicked view, with its owner, to RechargeWithdrawActivityTabTitles.lambdaGetTitleView.
 */
package com.pelvilor.main.activity;

import android.view.View;

/**
 * 描述: tab选择回调
 */
public final class RechargeWithdrawTabClickListener implements View.OnClickListener {

    private final RechargeWithdrawActivityTabTitles owner;
    /**
     * Fixed at construction and reported on every click of this listener.
     */
    private final int position;

    public RechargeWithdrawTabClickListener(RechargeWithdrawActivityTabTitles owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        RechargeWithdrawActivityTabTitles.lambdaGetTitleView(owner, position, view);
    }
}
