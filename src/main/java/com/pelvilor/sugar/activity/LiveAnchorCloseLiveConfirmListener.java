/*
 * Confirm callback that forwards the dialog and its content string, with the anchor activity held
 * since construction, to onCloseLiveConfirm on each confirm click.
 */
package com.pelvilor.sugar.activity;

import android.app.Dialog;

import com.pelvilor.common.utils.DialogUtil;

public final class LiveAnchorCloseLiveConfirmListener implements DialogUtil.SimpleCallback {

    private final LiveAnchorActivity activity;

    public LiveAnchorCloseLiveConfirmListener(LiveAnchorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirmClick(Dialog dialog, String content) {
        LiveAnchorActivity.onCloseLiveConfirm(activity, dialog, content);
    }
}
