/*
 * Confirm callback for one recharge record: the activity, the RechargeRecordBean, two TextViews,
 * the dialog and its content go to RechargeWithdrawActivity.lambdaCancelRechargeOrderDialog.
 */
package com.pelvilor.main.activity;

import android.app.Dialog;
import android.widget.TextView;

import com.pelvilor.common.utils.DialogUtil;
import com.pelvilor.main.bean.RechargeRecordBean;

/**
 * 描述: 取消充值订单的确认回调
 */
public final class RechargeWithdrawCancelConfirmCallback implements DialogUtil.SimpleCallback {

    /**
     * Fields are declared in a different order from the constructor parameters; the constructor
     * takes the activity, bean, first view and second view, and that is the order callers must
     * use.
     */
    private final TextView firstView;
    private final RechargeWithdrawActivity activity;
    private final RechargeRecordBean bean;
    /**
     * Passed after firstView on every confirm, so swapping the constructor arguments swaps the two
     * views at the receiver.
     */
    private final TextView secondView;

    public RechargeWithdrawCancelConfirmCallback(RechargeWithdrawActivity activity, RechargeRecordBean bean, TextView firstView, TextView secondView) {
        this.activity = activity;
        this.bean = bean;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public final void onConfirmClick(Dialog dialog, String content) {
        RechargeWithdrawActivity.lambdaCancelRechargeOrderDialog(activity, bean, firstView, secondView, dialog, content);
    }
}
