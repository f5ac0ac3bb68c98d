/*
 * Sends a dialog's confirm click, with the dialog and its content, to
 * ActivePubActivity.lambdaOnBackPressed for the activity captured at construction.
 */
package com.pelvilor.main.activity;

import android.app.Dialog;

import com.pelvilor.common.utils.DialogUtil;

public final class ActivePubConfirmCallback implements DialogUtil.SimpleCallback {

    private final ActivePubActivity activity;

    public ActivePubConfirmCallback(ActivePubActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirmClick(Dialog dialog, String content) {
        ActivePubActivity.lambdaOnBackPressed(activity, dialog, content);
    }
}
