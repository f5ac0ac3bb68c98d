/*
 * Confirm callback that hands the captured activity, the dialog and its content to
 * SettingActivity.lambdaOnItemClick when confirmed.
 */
package com.pelvilor.main.activity;

import android.app.Dialog;

import com.pelvilor.common.utils.DialogUtil;

public final class SettingConfirmCallback implements DialogUtil.SimpleCallback {

    private final SettingActivity activity;

    public SettingConfirmCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirmClick(Dialog dialog, String content) {
        SettingActivity.lambdaOnItemClick(activity, dialog, content);
    }
}
