/*
 * Confirm callback that keeps only a Context and hands it, with the dialog and content, to
 * BindBankActivity$4.lambdaOnSuccess; no activity reference is held.
 */
package com.pelvilor.main.activity;

import android.app.Dialog;
import android.content.Context;

import com.pelvilor.common.utils.DialogUtil;

public final class BindBankFirstConfirmCallback implements DialogUtil.SimpleCallback {

    private final Context context;

    public BindBankFirstConfirmCallback(Context context) {
        this.context = context;
    }

    @Override
    public final void onConfirmClick(Dialog dialog, String content) {
        BindBankActivity$4.lambdaOnSuccess(context, dialog, content);
    }
}
