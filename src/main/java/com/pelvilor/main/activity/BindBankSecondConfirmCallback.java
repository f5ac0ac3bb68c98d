/*
 * Same shape as the first bind-bank confirm callback but routed to
 * BindBankActivity$5.lambdaOnSuccess, with the captured Context, the dialog and its content.
 */
package com.pelvilor.main.activity;

import android.app.Dialog;
import android.content.Context;

import com.pelvilor.common.utils.DialogUtil;

public final class BindBankSecondConfirmCallback implements DialogUtil.SimpleCallback {

    private final Context context;

    public BindBankSecondConfirmCallback(Context context) {
        this.context = context;
    }

    @Override
    public final void onConfirmClick(Dialog dialog, String content) {
        BindBankActivity$5.lambdaOnSuccess(context, dialog, content);
    }
}
