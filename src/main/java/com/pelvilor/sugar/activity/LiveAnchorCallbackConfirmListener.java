package com.pelvilor.sugar.activity;

import android.app.Dialog;

import com.pelvilor.common.utils.DialogUtil;

/**
 * Confirm callback carrying only its LiveAnchorActivity$8 owner. The dialog and string come from
 * each click.
 */
public final class LiveAnchorCallbackConfirmListener implements DialogUtil.SimpleCallback {

    private final LiveAnchorActivity$8 owner;

    public LiveAnchorCallbackConfirmListener(LiveAnchorActivity$8 owner) {
        this.owner = owner;
    }

    @Override
    public final void onConfirmClick(Dialog dialog, String str) {
        LiveAnchorActivity$8._lambda$callback$0(owner, dialog, str);
    }
}
