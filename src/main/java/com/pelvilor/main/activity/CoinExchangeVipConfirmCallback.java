/*
 * Confirm callback that passes the captured activity, the dialog and its content to
 * CoinExchangeActivity.lambdaShowNotVipDialog when the confirm button is pressed.
 */
package com.pelvilor.main.activity;

import android.app.Dialog;

import com.pelvilor.common.utils.DialogUtil;

public final class CoinExchangeVipConfirmCallback implements DialogUtil.SimpleCallback {

    private final CoinExchangeActivity activity;

    public CoinExchangeVipConfirmCallback(CoinExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirmClick(Dialog dialog, String content) {
        CoinExchangeActivity.lambdaShowNotVipDialog(activity, dialog, content);
    }
}
