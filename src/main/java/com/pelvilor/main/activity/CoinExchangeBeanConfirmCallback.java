/*
 * Confirm callback tied to one CoinExchangeBean: on confirm, the activity, that bean, the dialog
 * and its content go to CoinExchangeActivity.lambdaBuyDialogWithBean.
 */
package com.pelvilor.main.activity;

import android.app.Dialog;

import com.pelvilor.common.utils.DialogUtil;
import com.pelvilor.main.bean.CoinExchangeBean;

public final class CoinExchangeBeanConfirmCallback implements DialogUtil.SimpleCallback {

    private final CoinExchangeActivity activity;
    /**
     * Captured at construction, so a confirm acts on this bean and not on any later selection.
     */
    private final CoinExchangeBean bean;

    public CoinExchangeBeanConfirmCallback(CoinExchangeActivity activity, CoinExchangeBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public final void onConfirmClick(Dialog dialog, String content) {
        CoinExchangeActivity.lambdaBuyDialogWithBean(activity, bean, dialog, content);
    }
}
