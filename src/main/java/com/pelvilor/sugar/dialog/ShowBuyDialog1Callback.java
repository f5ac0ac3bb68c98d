package com.pelvilor.sugar.dialog;

import android.app.Dialog;

import com.pelvilor.common.utils.DialogUtil;

/**
 * Confirm callback bound to one fragment. Passes the dialog and its string to showBuyDialog1.
 */
public final class ShowBuyDialog1Callback implements DialogUtil.SimpleCallback {
    private final LiveGuardBuyDialogFragment fragment;

    public ShowBuyDialog1Callback(LiveGuardBuyDialogFragment liveGuardBuyDialogFragment) {
        this.fragment = liveGuardBuyDialogFragment;
    }

    @Override
    public final void onConfirmClick(Dialog dialog, String s) {
        LiveGuardBuyDialogFragment.showBuyDialog1(this.fragment, dialog, s);
    }
}
