/*
 * Unlike the bean-bound confirm callback, it carries only the activity and sends the dialog and
 * content to CoinExchangeActivity.lambdaBuyDialog.
 */
package com.pelvilor.main.activity;

import android.app.Dialog;

import com.pelvilor.common.utils.DialogUtil;

/**
 * 描述: 兑换的确定回调
 */
public final class CoinExchangeBuyConfirmCallback implements DialogUtil.SimpleCallback {

    private final CoinExchangeActivity activity;

    public CoinExchangeBuyConfirmCallback(CoinExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirmClick(Dialog dialog, String content) {
        CoinExchangeActivity.lambdaBuyDialog(activity, dialog, content);
    }
}
