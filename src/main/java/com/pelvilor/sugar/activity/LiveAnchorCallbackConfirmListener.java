package com.pelvilor.sugar.activity;

import android.app.Dialog;

import com.pelvilor.common.utils.DialogUtil;

/**
 * Confirm callback carrying only its LiveAnchorActivityConfigCallback owner. The dialog and string come from
 * each click.
 */
public final class LiveAnchorCallbackConfirmListener implements DialogUtil.SimpleCallback {

    private final LiveAnchorActivityConfigCallback owner;

    public LiveAnchorCallbackConfirmListener(LiveAnchorActivityConfigCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onConfirmClick(Dialog dialog, String content) {
        LiveAnchorActivityConfigCallback.onMaintainConfirm(owner, dialog, content);
    }
}
