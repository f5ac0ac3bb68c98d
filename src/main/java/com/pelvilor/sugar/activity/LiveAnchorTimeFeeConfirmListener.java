package com.pelvilor.sugar.activity;

import android.app.Dialog;

import com.pelvilor.common.utils.DialogUtil;

/**
 * Confirm handler that forwards the dialog and string, with the held activity, to onTimeFeeConfirm.
 */
public final class LiveAnchorTimeFeeConfirmListener implements DialogUtil.SimpleCallback {

    private final LiveAnchorActivity activity;

    public LiveAnchorTimeFeeConfirmListener(LiveAnchorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirmClick(Dialog dialog, String content) {
        LiveAnchorActivity.onTimeFeeConfirm(activity, dialog, content);
    }
}
