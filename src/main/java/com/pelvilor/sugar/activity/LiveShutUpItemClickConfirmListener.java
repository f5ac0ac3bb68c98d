/*
 * Confirm callback that captures a LiveShutUpActivity and one LiveShutUpBean at construction. Each
 * confirm click sends that same bean, with the activity, dialog and content string, to
 * onCancelShutUpConfirm.
 */
package com.pelvilor.sugar.activity;

import android.app.Dialog;

import com.pelvilor.common.utils.DialogUtil;
import com.pelvilor.sugar.bean.LiveShutUpBean;

public final class LiveShutUpItemClickConfirmListener implements DialogUtil.SimpleCallback {

    private final LiveShutUpActivity activity;
    private final LiveShutUpBean bean;

    public LiveShutUpItemClickConfirmListener(LiveShutUpActivity activity, LiveShutUpBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public final void onConfirmClick(Dialog dialog, String content) {
        LiveShutUpActivity.onCancelShutUpConfirm(activity, bean, dialog, content);
    }
}
