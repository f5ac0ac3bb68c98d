/*
 * Confirm callback that forwards the dialog and content string, with the anchor activity held
 * since construction, to onTogglePayConfirm each time confirm is clicked.
 */
package com.pelvilor.sugar.activity;

import android.app.Dialog;

import com.pelvilor.common.utils.DialogUtil;

public final class LiveAnchorTogglePayConfirmListener implements DialogUtil.SimpleCallback {

    private final LiveAnchorActivity activity;

    public LiveAnchorTogglePayConfirmListener(LiveAnchorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirmClick(Dialog dialog, String content) {
        LiveAnchorActivity.onTogglePayConfirm(activity, dialog, content);
    }
}
