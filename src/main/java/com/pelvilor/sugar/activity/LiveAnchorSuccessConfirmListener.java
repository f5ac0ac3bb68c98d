/*
 * Confirm callback that binds a LiveAnchorActivityLiveInfoCallback owner and one LiveBean at
 * construction. Each confirm click then passes both, with the dialog and content string, to
 * onEndUnfinishedLiveConfirm.
 */
package com.pelvilor.sugar.activity;

import android.app.Dialog;

import com.pelvilor.common.bean.LiveBean;
import com.pelvilor.common.utils.DialogUtil;

public final class LiveAnchorSuccessConfirmListener implements DialogUtil.SimpleCallback {

    private final LiveAnchorActivityLiveInfoCallback owner;
    private final LiveBean bean;

    public LiveAnchorSuccessConfirmListener(LiveAnchorActivityLiveInfoCallback owner, LiveBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public final void onConfirmClick(Dialog dialog, String content) {
        LiveAnchorActivityLiveInfoCallback.onEndUnfinishedLiveConfirm(owner, bean, dialog, content);
    }
}
