/*
 * Confirm callback that captures a LiveBlackActivity and one LiveShutUpBean when built. Each
 * confirm click passes that same bean, with the activity, dialog and content string, to
 * onCancelBlackConfirm.
 */
package com.pelvilor.sugar.activity;

import android.app.Dialog;

import com.pelvilor.common.utils.DialogUtil;
import com.pelvilor.sugar.bean.LiveShutUpBean;

public final class LiveBlackItemClickConfirmListener implements DialogUtil.SimpleCallback {

    private final LiveBlackActivity activity;
    private final LiveShutUpBean bean;

    public LiveBlackItemClickConfirmListener(LiveBlackActivity activity, LiveShutUpBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public final void onConfirmClick(Dialog dialog, String content) {
        LiveBlackActivity.onCancelBlackConfirm(activity, bean, dialog, content);
    }
}
