/*
 * Confirm callback that passes its LoginActivity$2 owner, the dialog and the content to
 * LoginActivity$2.lambdaOnSuccess.
 */
package com.pelvilor.main.activity;

import android.app.Dialog;

import com.pelvilor.common.utils.DialogUtil;

public final class LoginConfirmCallback implements DialogUtil.SimpleCallback {

    private final LoginActivity$2 owner;

    public LoginConfirmCallback(LoginActivity$2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onConfirmClick(Dialog dialog, String content) {
        LoginActivity$2.lambdaOnSuccess(owner, dialog, content);
    }
}
