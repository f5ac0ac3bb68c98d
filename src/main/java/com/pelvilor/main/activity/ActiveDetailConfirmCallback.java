/*
 * Dialog confirm callback: the dialog and its entered content go to
 * ActiveDetailActivityPostCallback.lambdaOnSuccess, together with the owner instance this callback
 * was built with.
 */
package com.pelvilor.main.activity;

import android.app.Dialog;

import com.pelvilor.common.utils.DialogUtil;

public final class ActiveDetailConfirmCallback implements DialogUtil.SimpleCallback {

    private final ActiveDetailActivityPostCallback owner;

    public ActiveDetailConfirmCallback(ActiveDetailActivityPostCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onConfirmClick(Dialog dialog, String content) {
        ActiveDetailActivityPostCallback.lambdaOnSuccess(owner, dialog, content);
    }
}
